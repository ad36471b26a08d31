/*
 * Shows ten grids of entries scraped from ten consecutive listing pages of one website, and opens
 * a detail screen when an entry is tapped. onCreate binds the grids and sets up the image loader
 * and action bar, then loadPages downloads all ten pages on a background thread. It selects the
 * same element set from each page and posts one Message per page to that page's own Handler. Each
 * handler installs a click listener and an adapter on its grid, then resizes the grid with
 * setListViewHeightBasedOnChildren so every row shows. The Elements list carried by a message is
 * both the adapter's data and the list the click listener indexes, so a grid position maps
 * straight to a list index.
 */
package com.galrotor.xianrenzhang;

import Seltelio.type1_grildview_adapter;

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

public class assortment_xianrenzhang_type extends FragmentActivity {
	ImageLoader loader;
	int pageIndex=1;
	/**
	 * Field gridN shows listing page N+1 through gridHandlerN; the bare grid shows page 1.
	 */
	GridView grid,grid1,grid2,grid3,grid4,grid5,grid6,grid7,grid8,grid9;
	/**
	 * Created while the activity is constructed, so it binds to the main thread's Looper and may
	 * touch views; it runs once per page load, with msg.obj holding that page's Elements.
	 */
	Handler gridHandler=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// Final so the click listener can capture it; it is the same list handed to the
			// adapter below, so pos indexes both.
			final Elements datas=(Elements) msg.obj;
			grid.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					// Takes the href of the first anchor inside the tapped element and passes it
					// unchanged under the key address, which the detail activity fetches as its
					// page.
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			// The height fix must come after setAdapter, because setListViewHeightBasedOnChildren
			// returns early while the grid has no adapter and would leave the height unchanged.
			grid.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid);
			adapter.notifyDataSetChanged();
			// Returning false lets the Handler's own handleMessage run as well, which does nothing
			// here.
			return false;
		}
	});
	/**
	 * Same steps as gridHandler, for grid1 and the second page; the handlers that follow repeat
	 * them for grid2 to grid9 and pages three to ten.
	 */
	Handler gridHandler1=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid1.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			grid1.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid1);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	Handler gridHandler2=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid2.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			grid2.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid2);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	Handler gridHandler3=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid3.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			grid3.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid3);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	Handler gridHandler4=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid4.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			grid4.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid4);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	Handler gridHandler5=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid5.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			grid5.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid5);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	Handler gridHandler6=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid6.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			grid6.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid6);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	Handler gridHandler7=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid7.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			grid7.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid7);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	Handler gridHandler8=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid8.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			grid8.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid8);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	Handler gridHandler9=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid9.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_xianrenzhang_type.this,xianrenzhang_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_xianrenzhang_type.this, (Elements)msg.obj);
			grid9.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid9);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
    
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assortement_type);
		// Layout ids are one ahead of the field names: grid gets grid1, grid1 gets grid2, up to
		// grid9 getting grid10.
		grid=(GridView)findViewById(R.id.grid1);
		grid1=(GridView)findViewById(R.id.grid2);
		grid2=(GridView)findViewById(R.id.grid3);
		grid3=(GridView)findViewById(R.id.grid4);
		grid4=(GridView)findViewById(R.id.grid5);
		grid5=(GridView)findViewById(R.id.grid6);
		grid6=(GridView)findViewById(R.id.grid7);
		grid7=(GridView)findViewById(R.id.grid8);
		grid8=(GridView)findViewById(R.id.grid9);
		grid9=(GridView)findViewById(R.id.grid10);
		loader=ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		new DisplayImageOptions.Builder()
		.cacheInMemory(true)//加载图片时会在内存中加载缓存
		.cacheOnDisk(true)//加载图片时会在磁盘中加载缓存
		.resetViewBeforeLoading(false)//加载图片之前从来不重置View 设置新图片，可以避免出现图片错位的问题
		.build();
		// getActionBar needs an action bar on this window's theme; the custom title layout
		// replaces the default title and home icon.
		getActionBar().setCustomView(R.layout.title);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		// Started only after every grid field is bound, because each handler writes to its grid
		// when its page arrives.
		loadPages();
	}
    public void loadPages()
    {
    	// The network work runs on a plain Thread because the main thread may not do network
    	// access; results return through the handlers.
    	new Thread()
    	{
    		@Override
    		public void run()
    		{
    			try {
					// Pages are fetched one after another and no message is sent until all ten
					// have loaded, so even the first grid waits for the tenth page.
					Document doc=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_1.html").get();
					// Each page is reduced to the elements matching #pnavv inside #pbox; the click
					// listener treats each matched element as one grid item.
					Elements links=doc.select("#pbox #pnavv"); 
					Document doc1=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_2.html").get();
					Elements links1=doc1.select("#pbox #pnavv"); 
					Document doc2=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_3.html").get();
					Elements links2=doc2.select("#pbox #pnavv"); 
					Document doc3=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_4.html").get();
					Elements links3=doc3.select("#pbox #pnavv"); 
					Document doc4=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_5.html").get();
					Elements links4=doc4.select("#pbox #pnavv"); 
					Document doc5=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_6.html").get();
					Elements links5=doc5.select("#pbox #pnavv"); 
					Document doc6=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_7.html").get();
					Elements links6=doc6.select("#pbox #pnavv"); 
					Document doc7=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_8.html").get();
					Elements links7=doc7.select("#pbox #pnavv"); 
					Document doc8=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_9.html").get();
					Elements links8=doc8.select("#pbox #pnavv"); 
					Document doc9=Jsoup.connect("http://www.yuhuagu.com/tupian/xianrenzhang/list_31_10.html").get();
					Elements links9=doc9.select("#pbox #pnavv"); 
					System.out.println("links:::"+links);
					// Each handler needs its own Message, because one Message instance cannot be
					// queued twice at once.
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
					// Each list is queued to the main thread, where the handlers fill their grids
					// in this order.
					gridHandler.sendMessage(m);
					gridHandler1.sendMessage(m1);
					gridHandler2.sendMessage(m2);
					gridHandler3.sendMessage(m3);
					gridHandler4.sendMessage(m4);
					gridHandler5.sendMessage(m5);
					gridHandler6.sendMessage(m6);
					gridHandler7.sendMessage(m7);
					gridHandler8.sendMessage(m8);
					gridHandler9.sendMessage(m9);
				} catch (IOException e) {
					// a failed download leaves all grids empty, and a toast says so
					e.printStackTrace();
					// A toast has to be shown from the main thread, so it is posted through
					// runOnUiThread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(assortment_xianrenzhang_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}
    		}
    	}.start();
    }
    /**
     * Sizes a grid so it shows every row without scrolling, by measuring the item that starts each
     * row and summing those heights. With 7 items and col 2, i takes 0, 2, 4 and 6, so four rows
     * are measured, matching 7 divided by 2 rounded up. Each row's height comes from its first
     * cell only.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {    
        // 获取ListView对应的Adapter    
        ListAdapter listAdapter = listView.getAdapter();    
        if (listAdapter == null) {    
            return;    
        }    
        
        // Must match the grid's column count, or the number of measured rows is wrong.
        int col=2;//1是表示单列，2表示双列，
        int totalHeight = 0;    
        // An empty adapter skips the loop and sets the height to 0.
        for (int i = 0; i<listAdapter.getCount(); i+=col) {    
            // listAdapter.getCount()返回数据项的数目    
            View listItem = listAdapter.getView(i, null, listView);    
            // 计算子项View 的宽高    
            listItem.measure(0, 0);      
            // 统计所有子项的总高度    
            totalHeight  += listItem.getMeasuredHeight();    
            
        }    
        
        ViewGroup.LayoutParams params = listView.getLayoutParams();    
        params.height = totalHeight; 
        // The cast requires the grid's layout params, set by its parent layout, to be
        // MarginLayoutParams, otherwise it throws ClassCastException; the margins are in pixels.
        ViewGroup.MarginLayoutParams mp=(ViewGroup.MarginLayoutParams)params;  
        mp.setMargins(10, 10, 10, 10);
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);    
    } 
}
