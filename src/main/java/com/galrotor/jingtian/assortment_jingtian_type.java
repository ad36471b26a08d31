/*
 * Fills ten grids on one screen, one from each of ten numbered list pages fetched from the
 * network, and opens a detail screen when an item is tapped. onCreate looks up the grids and then
 * calls loadPages, whose worker thread downloads all ten pages in order and picks the same
 * elements out of each. Each result set goes in a Message to its own handler (h to grid, h1 to
 * grid1, and so on). Running on the main thread, the handler wires a click listener and an adapter
 * to its grid and sizes the grid to fit its rows.
 */
package com.galrotor.jingtian;

import Seltelio.type1_grildview_adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

@SuppressLint("HandlerLeak")
public class assortment_jingtian_type extends  FragmentActivity{
	int i=1;
	/**
	 * The field names are one lower than their layout ids: grid holds R.id.grid1, grid1 holds
	 * R.id.grid2, up to grid9 holding R.id.grid10, as assigned in onCreate.
	 */
	GridView	grid;
	GridView	grid1;
	GridView	grid2;
	GridView	grid3;
	GridView	grid4;
	GridView	grid5;
	GridView	grid6;
	GridView	grid7;
	GridView	grid8;
	GridView	grid9;
	 ImageLoader loader;
	  /**
	   * Built while the activity's fields are set up on the main thread, so this callback runs on
	   * the main thread and may touch views; msg.obj must be the Elements sent by loadPages.
	   */
	  Handler h =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// Kept final so the click listener below can index into the same Elements that are
			// handed to the adapter.
			final Elements datas = (Elements) msg.obj;
			grid.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							// arg2 is the tapped position and is used directly as an index into
							// datas; the href of the element's first matching anchor becomes the
							// "address" extra, which jingtian_assortment_type reads and fetches.
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid.setAdapter(adapter);
		// Must come after setAdapter, because the sizing method reads getAdapter and returns
		// without changing anything when it is null.
		setListViewHeightBasedOnChildren(grid);
		adapter.notifyDataSetChanged();
			
			// Returning false lets the Handler also run its own handleMessage, which is empty
			// unless overridden.
			return false;
		}
	});
	 /**
	  * h1 through h9 repeat h exactly, each bound only to the grid with the same number; the
	  * Message sent to hN is the only thing that fills gridN.
	  */
	 Handler h1 =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			final Elements datas = (Elements) msg.obj;
			grid1.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid1.setAdapter(adapter);
		setListViewHeightBasedOnChildren(grid1);
		adapter.notifyDataSetChanged();
			
			return false;
		}
	});
	 Handler h2 =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			final Elements datas = (Elements) msg.obj;
			grid2.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid2.setAdapter(adapter);
		setListViewHeightBasedOnChildren(grid2);
		adapter.notifyDataSetChanged();
			
			return false;
		}
	});
	 Handler h3 =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			final Elements datas = (Elements) msg.obj;
			grid3.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid3.setAdapter(adapter);
		setListViewHeightBasedOnChildren(grid3);
		adapter.notifyDataSetChanged();
			
			return false;
		}
	});
	 Handler h4 =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			final Elements datas = (Elements) msg.obj;
			grid4.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid4.setAdapter(adapter);
		setListViewHeightBasedOnChildren(grid4);
		adapter.notifyDataSetChanged();
			
			return false;
		}
	});
	 Handler h5 =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			final Elements datas = (Elements) msg.obj;
			grid5.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid5.setAdapter(adapter);
		setListViewHeightBasedOnChildren(grid5);
		adapter.notifyDataSetChanged();	
			
			return false;
		}
	});
	 Handler h6 =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			final Elements datas = (Elements) msg.obj;
			grid6.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid6.setAdapter(adapter);
		setListViewHeightBasedOnChildren(grid6);
		adapter.notifyDataSetChanged();
			
			return false;
		}
	});
	 Handler h7 =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			final Elements datas = (Elements) msg.obj;
			grid7.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid7.setAdapter(adapter);
		setListViewHeightBasedOnChildren(grid7);
		adapter.notifyDataSetChanged();
			
			return false;
		}
	});
	 Handler h8 =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			final Elements datas = (Elements) msg.obj;
			grid8.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid8.setAdapter(adapter);
		setListViewHeightBasedOnChildren(grid8);
		adapter.notifyDataSetChanged();
			
			return false;
		}
	});
	 Handler h9 =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			
			final Elements datas = (Elements) msg.obj;
			grid9.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
							String urls = datas.get(arg2).select("a").attr("href");
						
						Intent in = new Intent(assortment_jingtian_type.this,jingtian_assortment_type.class);
						in.putExtra("address", urls);
						
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
			});
		type1_grildview_adapter	adapter = new type1_grildview_adapter(assortment_jingtian_type.this,(Elements) msg.obj);
		grid9.setAdapter(adapter);
		setListViewHeightBasedOnChildren(grid9);
		adapter.notifyDataSetChanged();
			
			return false;
		}
	});
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The grids are looked up before loadPages starts, since the handlers dereference these
		// fields once results arrive.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assortement_type);
		
		
		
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
		
		// The image loader is a shared singleton and is initialised with default settings here.
		loader = ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(assortment_jingtian_type.this));
		
		new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.resetViewBeforeLoading(false)
				.build();
		
		// Replaces the action bar title with a custom layout and hides the home icon and the
		// default title.
		getActionBar().setCustomView(R.layout.title);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		loadPages();
	}
	
	
	/**
	 * Starts one worker thread so that the blocking network calls stay off the main thread; it
	 * must run after the grid fields are assigned.
	 */
	public void loadPages(){
		
		new Thread(){
			public void run() {
					try {
						// Page n of the list feeds the grid field numbered n-1; the selector keeps
						// elements with id pnavv nested under an element with id pbox.
						Document Doc = Jsoup.connect("http://www.yuhuagu.com/jt/list_62_1.html").get();
				        final Elements links = Doc.select("#pbox #pnavv");
				       
				        Document Doc1 = Jsoup.connect("http://www.yuhuagu.com/jt/list_62_2.html").get();
				        final Elements links1 = Doc1.select("#pbox #pnavv");
				        
				        Document Doc2 = Jsoup.connect("http://www.yuhuagu.com/jt/list_62_3.html").get();
				        final Elements links2 = Doc2.select("#pbox #pnavv");
				       
				        Document Doc3 = Jsoup.connect("http://www.yuhuagu.com/jt/list_62_4.html").get();
				        final Elements links3 = Doc3.select("#pbox #pnavv");
				      
				        Document Doc4 = Jsoup.connect("http://www.yuhuagu.com/jt/list_62_5.html").get();
				        final Elements links4 = Doc4.select("#pbox #pnavv");
				        
				        Document Doc5 = Jsoup.connect("http://www.yuhuagu.com/jt/list_62_6.html").get();
				        final Elements links5 = Doc5.select("#pbox #pnavv");
				       
				        Document Doc6 = Jsoup.connect("http://www.yuhuagu.com/jt/list_62_7.html").get();
				        final Elements links6 = Doc6.select("#pbox #pnavv");
				       
				        Document Doc7= Jsoup.connect("http://www.yuhuagu.com/jt/list_62_8.html").get();
				        final Elements links7 = Doc7.select("#pbox #pnavv");
				       
				        Document Doc8= Jsoup.connect("http://www.yuhuagu.com/jt/list_62_9.html").get();
				        final Elements links8 = Doc8.select("#pbox #pnavv");
				       
				        Document Doc9= Jsoup.connect("http://www.yuhuagu.com/jt/list_62_10.html").get();
				        final Elements links9 = Doc9.select("#pbox #pnavv");
			System.out.println("links:::"+links);
			// Messages are only built after all ten fetches succeed, so an IOException on any page
			// leaves every grid empty.
			Message m = new Message();
			Message m1 = new Message();
			Message m2 = new Message();
			Message m3 = new Message();
			Message m4 = new Message();
			Message m5 = new Message();
			Message m6 = new Message();
			Message m7 = new Message();
			Message m8 = new Message();
			Message m9= new Message();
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
			// All ten handlers share the main looper, so the messages are handled one after
			// another in this order.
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
								Toast.makeText(assortment_jingtian_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
							}
						});
					}
						        
			};
		}.start();
		
	}
	/**
	 * Sets the grid's height to the sum of its row heights, so it shows all rows at once instead
	 * of scrolling. It measures only the first item of each row. With 5 items, i takes 0, 2 and 4,
	 * so three items are measured and their heights are added.
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {  
        // 获取ListView对应的Adapter    
        ListAdapter listAdapter = listView.getAdapter();    
        if (listAdapter == null) {    
            return;    
        }    
      
        int totalHeight = 0;
        // The column count is fixed at 2 here and is not read from the GridView.
        int col = 2;
        for (int i = 0; i < listAdapter.getCount(); i+=col) { // listAdapter.getCount()返回数据项的数目    
            // Passing null as the convertView makes the adapter build a fresh view for each
            // measured item.
            View listItem = listAdapter.getView(i, null, listView);  
            // 计算子项View 的宽高    
            listItem.measure(0, 0);    
            // 统计所有子项的总高度    
            totalHeight += listItem.getMeasuredHeight();    
        }    
  
        ViewGroup.LayoutParams params = listView.getLayoutParams();    
        // Sets the height to the summed row heights and applies 10-pixel margins on all four
        // sides.
        params.height =  totalHeight ;    
        // params.height最后得到整个ListView完整显示需要的高度  
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
        mp.setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    } 

	}
