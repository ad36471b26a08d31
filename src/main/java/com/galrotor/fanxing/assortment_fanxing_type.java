/*
 * Shows ten two-column grids of listing entries scraped from ten numbered pages of one site, and
 * opens a detail screen when an entry is tapped. onCreate binds the grids and calls loadPages,
 * whose background thread downloads and parses all ten pages with Jsoup and then posts each page's
 * matched elements to its own Handler, h for page 1 through h9 for page 10. Each Handler runs on
 * the UI thread. It installs a click listener and a type1_grildview_adapter on its grid, then
 * sizes the grid with setListViewHeightBasedOnChildren so the grids can be stacked without
 * scrolling inside each one. A tap passes the entry's link to fanxing_assortment_type as the
 * "address" extra.
 */
package com.galrotor.fanxing;

import Seltelio.type1_grildview_adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.example.multicapacityProcess.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

//繁星手帐 主页
public class assortment_fanxing_type extends FragmentActivity  {

	/**
	 * The view ids are offset by one from the field names: grid is bound to R.id.grid1, grid1 to
	 * R.id.grid2, and so on, up to grid9 bound to R.id.grid10.
	 */
	GridView grid,grid1,grid2,grid3,grid4,grid5,grid6,grid7,grid8,grid9;

	/**
	 * Shared ImageLoader singleton, configured in onCreate before any grid is filled.
	 */
	ImageLoader loader;

	int i=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.assortement_type);
		getActionBar().setCustomView(R.layout.title);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);

		grid=(GridView) findViewById(R.id.grid1);
		grid1=(GridView) findViewById(R.id.grid2);
		grid2=(GridView) findViewById(R.id.grid3);
		grid3=(GridView) findViewById(R.id.grid4);
		grid4=(GridView) findViewById(R.id.grid5);
		grid5=(GridView) findViewById(R.id.grid6);
		grid6=(GridView) findViewById(R.id.grid7);
		grid7=(GridView) findViewById(R.id.grid8);
		grid8=(GridView) findViewById(R.id.grid9);
		grid9=(GridView) findViewById(R.id.grid10);


		loader=ImageLoader.getInstance();
		// The configuration is built with this activity as its context and applied to the
		// process-wide ImageLoader instance.
		loader.init(ImageLoaderConfiguration.createDefault(assortment_fanxing_type.this));
		DisplayImageOptions m_op=new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(false).build();


		// Called only after every grid field is bound, because the Handlers that loadPages
		// eventually triggers write to those fields.
		loadPages();
	}


	public void loadPages(){
		new Thread(){
			@Override
			public void run() {
				// Any IOException from a single page aborts the whole batch. No handler then
				// receives a message, every grid stays empty, and a toast says the load failed.
				try {

					// Android does not allow network I/O on the main thread, so the ten pages are
					// fetched here one after another. The grids appear only after the slowest
					// sequence of all ten downloads has finished.
					Document doc=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_1.html").get();

					// Each element that matches "#pnavv" under "#pbox" becomes one grid cell. If a
					// page has no match, its Elements is empty and that grid shows nothing.
					Elements links=doc.select("#pbox #pnavv");

					Document doc1=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_2.html").get();

					Elements links1=doc1.select("#pbox #pnavv");

					Document doc2=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_3.html").get();

					Elements links2=doc2.select("#pbox #pnavv");

					Document doc3=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_4.html").get();

					Elements links3=doc3.select("#pbox #pnavv");

					Document doc4=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_5.html").get();

					Elements links4=doc4.select("#pbox #pnavv");

					Document doc5=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_6.html").get();

					Elements links5=doc5.select("#pbox #pnavv");

					Document doc6=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_7.html").get();

					Elements links6=doc6.select("#pbox #pnavv");


					Document doc7=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_8.html").get();

					Elements links7=doc7.select("#pbox #pnavv");

					Document doc8=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_9.html").get();

					Elements links8=doc8.select("#pbox #pnavv");

					Document doc9=Jsoup.connect("http://www.yuhuagu.com/fanxingke/list_63432_10.html").get();

					Elements links9=doc9.select("#pbox #pnavv");

					System.out.println("links:::"+links);

					Message m=new Message();
					Message m1=new Message();
					Message m2=new Message();
					Message m3=new Message();
					Message m4=new Message();
					Message m5=new Message();
					Message m6=new Message();
					Message m7=new Message();
					Message m8=new Message();
					Message m9=new Message();

					m.obj=links;
					m1.obj=links1;
					m2.obj=links2;
					m3.obj=links3;
					m4.obj=links4;
					m5.obj=links5;
					m6.obj=links6;
					m7.obj=links7;
					m8.obj=links8;
					m9.obj=links9;
					// The messages are sent only after all ten pages have parsed, so the grids
					// fill together. Handler hN always receives the elements of page N+1.
					h.sendMessage(m);
					h1.sendMessage(m1);
					h2.sendMessage(m2);
					h3.sendMessage(m3);
					h4.sendMessage(m4);
					h5.sendMessage(m5);
					h6.sendMessage(m6);
					h7.sendMessage(m7);
					h8.sendMessage(m8);
					h9.sendMessage(m9);

				} catch (IOException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(assortment_fanxing_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}

	/**
	 * The Handler is created while the activity is being constructed on the main thread, so it
	 * binds to the main Looper. Its callback can therefore touch views.
	 */
	Handler h=new Handler(new Handler.Callback() {

		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			// The same Elements is captured by the click listener and passed to the adapter. A
			// tapped position is assumed to index the same element the adapter shows at that
			// position.
			final Elements datas=(Elements) msg.obj;
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Elements.attr returns the href of the first anchor inside the tapped element
					// that has one, or an empty string if there is none.
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					// The href goes through as is, and the detail screen hands it straight to
					// Jsoup.connect. A relative or empty href makes that fetch fail, and the
					// detail screen then shows its load-failed toast.
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});

			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid.setAdapter(adapter);
			// This must come after setAdapter, because the height helper returns without changing
			// anything when the grid has no adapter.
			setListViewHeightBasedOnChildren(grid);
			adapter.notifyDataSetChanged();
			// Returning false lets Handler.handleMessage run as well, and the default
			// implementation of that method does nothing.
			return false;
		}

	});
	/**
	 * Same steps as h, for grid1 and the elements of page 2.
	 */
	Handler h1=new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);

				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid1.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid1);
			adapter.notifyDataSetChanged();
			return false;
		}

	});
	/**
	 * Same steps as h, for grid2 and page 3.
	 */
	Handler h2=new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);

				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid2.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid2);
			adapter.notifyDataSetChanged();
			return false;
		}

	});
	/**
	 * Same steps as h, for grid3 and page 4.
	 */
	Handler h3=new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid3.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid3);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * Same steps as h, for grid4 and page 5.
	 */
	Handler h4=new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid4.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid4);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * Same steps as h, for grid5 and page 6.
	 */
	Handler h5=new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid5.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid5);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * Same steps as h, for grid6 and page 7.
	 */
	Handler h6=new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid6.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid6.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid6);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * Same steps as h, for grid7 and page 8.
	 */
	Handler h7=new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;

			grid7.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid7.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid7);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * Same steps as h, for grid8 and page 9.
	 */
	Handler h8=new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid8.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid8.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid8);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * Same steps as h, for grid9 and page 10.
	 */
	Handler h9=new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid9.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Elements bit=datas.get(arg2).select("a");
					String urls=bit.attr("href");
					Intent in=new Intent(assortment_fanxing_type.this,fanxing_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_fanxing_type.this, (Elements)msg.obj);
			grid9.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid9);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * set gridview Height 
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {  
		// 获取listview的adapter  
		ListAdapter listAdapter = listView.getAdapter();  
		// A grid whose adapter is not set yet keeps its current height and margins.
		if (listAdapter == null) {  
			return;  
		}  
		// 固定列宽，有多少列  
		int col = 2;  
		// The height is found by measuring one item per row and assuming every item in a row is as
		// tall as that first item. For example, with 5 items and col 2, i takes the values 0, 2
		// and 4. That measures 3 rows, and totalHeight is the sum of those three item heights.
		int totalHeight = 0;  
		// i每次加col，每一行只计算一个item的高度  
		for (int i = 0; i < listAdapter.getCount(); i += col) {  
			// 获取listview的每一个item  
			View listItem = listAdapter.getView(i, null, listView);  
			// measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
			// natural size whatever the grid's column width is. Vertical spacing between rows and
			// the grid's padding are not added to the total.
			listItem.measure(0, 0);  

			// 获取item的高度和  
			totalHeight += listItem.getMeasuredHeight();  
		}  

		// 获取listview的布局参数  
		ViewGroup.LayoutParams params = listView.getLayoutParams();  
		// 设置高度  
		params.height = totalHeight;  
		// 设置margin  
		ViewGroup.MarginLayoutParams mlp=null;  
		// 10 is used as raw pixels on all four sides, not converted from dp.
		int t=10;
		// This cast requires the grid's parent layout to give it MarginLayoutParams. Any other
		// parent type throws ClassCastException here.
		mlp=(ViewGroup.MarginLayoutParams) params;
		mlp.setMargins(t,t,t,t);  
		// Setting the params object back is what makes the new height and margins trigger a layout
		// pass.
		listView.setLayoutParams(params);  
	}  
}
