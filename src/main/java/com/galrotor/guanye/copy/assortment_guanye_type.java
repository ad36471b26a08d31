/*
 * Fetches eight numbered listing pages on a background thread with Jsoup and shows each page's
 * entries in its own GridView. Each page's selected elements go to the UI thread through their own
 * Handler, which builds an adapter, sizes the grid to fit its rows and installs a click listener.
 * A click opens the detail activity with the tapped entry's link in the "address" extra. The
 * Handlers are fields created while the activity is built on the main thread, so their callbacks
 * run there, and they expect the grids to have been looked up in onCreate before loadPages runs.
 */
package com.galrotor.guanye.copy;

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

/**
 * 从八个列表页爬取条目，分别显示在八个GridView中，点击条目打开详情页guanye_assortment_type<br>
 * */ 
public class assortment_guanye_type extends FragmentActivity {
	/**
	 * Process-wide image loader singleton, set up once in onCreate before any grid adapter exists.
	 */
	ImageLoader loader;
	/**
	 * grid through grid7 are filled by the handler with the same suffix, so grid gets page 1 via
	 * h, grid1 gets page 2 via h1, and so on up to grid7 with page 8 via h7.
	 */
	GridView grid;
	GridView grid1;
	GridView grid2;
	GridView grid3;
	GridView grid4;
	GridView grid5;
	GridView grid6;
	GridView grid7;
	GridView grid8;
	
	int i=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.assortement_type8);
	    grid=(GridView) findViewById(R.id.grid81);
	    grid1=(GridView) findViewById(R.id.grid82);
	    grid2=(GridView) findViewById(R.id.grid83);
	    grid3=(GridView) findViewById(R.id.grid84);
	    grid4=(GridView) findViewById(R.id.grid85);
	    grid5=(GridView) findViewById(R.id.grid86);
	    grid6=(GridView) findViewById(R.id.grid87);
	    grid7=(GridView) findViewById(R.id.grid88);
	    // Initialise the shared ImageLoader with default settings before loadPages can hand data
	    // to adapters.
	    loader = ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		// Replace the action bar's icon and default title with the custom title layout.
		getActionBar().setCustomView(R.layout.title);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(false)
				.build();		
		// Started last so every grid field is already set when a handler callback touches it.
		loadPages();
	}
	/**
	 * Runs all network work on a new thread because Android rejects network calls on the main
	 * thread; the pages are fetched one after another, page 1 through page 8, and nothing is
	 * posted until all eight have loaded.
	 */
	public void loadPages(){
	    new Thread(){
	    	public void run(){
	    		try {
	    			Document doc=
	    					Jsoup.connect("http://www.yuhuagu.com/tupian/ye/list_37_1.html").get();
	    			// Selects elements with id pnavv nested in an element with id pbox; each match
	    			// becomes one grid cell, and its index in links is the grid position used by
	    			// the click listener.
	    			Elements links=doc.select("#pbox #pnavv");
	    			Document doc1=
	    					Jsoup.connect("http://www.yuhuagu.com/tupian/ye/list_37_2.html").get();
	    			Elements links1=doc1.select("#pbox #pnavv");
	    			Document doc2=
	    					Jsoup.connect("http://www.yuhuagu.com/tupian/ye/list_37_3.html").get();
	    			Elements links2=doc2.select("#pbox #pnavv");
	    			Document doc3=
	    					Jsoup.connect("http://www.yuhuagu.com/tupian/ye/list_37_4.html").get();
	    			Elements links3=doc3.select("#pbox #pnavv");
	    			Document doc4=
	    					Jsoup.connect("http://www.yuhuagu.com/tupian/ye/list_37_5.html").get();
	    			Elements links4=doc4.select("#pbox #pnavv");
	    			Document doc5=
	    					Jsoup.connect("http://www.yuhuagu.com/tupian/ye/list_37_6.html").get();
	    			Elements links5=doc5.select("#pbox #pnavv");
	    			Document doc6=
	    					Jsoup.connect("http://www.yuhuagu.com/tupian/ye/list_37_7.html").get();
	    			Elements links6=doc6.select("#pbox #pnavv");
	    			Document doc7=
	    					Jsoup.connect("http://www.yuhuagu.com/tupian/ye/list_37_8.html").get();
	    			Elements links7=doc7.select("#pbox #pnavv");
	    			
	    			System.out.println("links:::"+links);
	    			// One Message per handler, since a Message object cannot be queued twice; obj
	    			// carries that page's Elements.
	    			Message m=new Message();
	    			Message m1=new Message();
	    			Message m2=new Message();
	    			Message m3=new Message();
	    			Message m4=new Message();
	    			Message m5=new Message();
	    			Message m6=new Message();
	    			Message m7=new Message();
	    			
	    			m.obj=links;
	    			m1.obj=links1;
	    			m2.obj=links2;
	    			m3.obj=links3;
	    			m4.obj=links4;
	    			m5.obj=links5;
	    			m6.obj=links6;
	    			m7.obj=links7;
	    			// Posting from this worker thread to the main-thread handlers; callbacks run
	    			// there in this order, page 1 first.
	    			h.sendMessage(m);
	    			h1.sendMessage(m1);
	    			h2.sendMessage(m2);
	    			h3.sendMessage(m3);
	    			h4.sendMessage(m4);
	    			h5.sendMessage(m5);
	    			h6.sendMessage(m6);
	    			h7.sendMessage(m7);
				} catch (IOException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(assortment_guanye_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}
	    	}
	    }.start();
	    }  
	    /**
	     * Handles page 1: wires grid to the received Elements.
	     */
	    Handler h=new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				// Kept final so the click listener can read the same list the adapter shows,
				// keeping cell positions and element indexes aligned.
				final Elements datas=(Elements) msg.obj;
				grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						// Jsoup's Elements.attr returns the href of the first anchor in the entry
						// that has one, or an empty string if none does; that string is passed on
						// unchanged as the detail page address.
						String urls=datas.get(pos).select("a").attr("href");
						Intent in=new Intent(assortment_guanye_type.this,guanye_assortment_type.class);
						in.putExtra("address", urls);
						System.out.println("urls:::::"+urls);
						startActivity(in);					
					}
				});
				type1_grildview_adapter adapter=
						new type1_grildview_adapter(assortment_guanye_type.this, (Elements) msg.obj);
				grid.setAdapter(adapter);
				// Must follow setAdapter because the sizing reads the grid's current adapter; with
				// no adapter it would do nothing.
				setListViewHeightBasedOnChildren(grid);
				adapter.notifyDataSetChanged();
				// Returning false lets the Handler's own handleMessage run too, which does nothing
				// for a plain Handler.
				return false;
			}
		});
	   /**
	    * Same steps as h, for page 2 and grid1.
	    */
	   Handler h1=new Handler(new Handler.Callback() {
		
			@Override
			public boolean handleMessage(Message msg) {
				final Elements datas=(Elements) msg.obj;
				grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						String urls=datas.get(pos).select("a").attr("href");
						Intent in=new Intent(assortment_guanye_type.this,guanye_assortment_type.class);
						in.putExtra("address", urls);
						System.out.println("urls:::::"+urls);
						startActivity(in);					
					}
				});
				type1_grildview_adapter adapter=
						new type1_grildview_adapter(assortment_guanye_type.this, (Elements) msg.obj);
				grid1.setAdapter(adapter);
				setListViewHeightBasedOnChildren(grid1);
				adapter.notifyDataSetChanged();
				return false;
			}
		});
	   /**
	    * Same steps as h, for page 3 and grid2.
	    */
	   Handler h2=new Handler(new Handler.Callback() {
		
			@Override
			public boolean handleMessage(Message msg) {
				final Elements datas=(Elements) msg.obj;
				grid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						String urls=datas.get(pos).select("a").attr("href");
						Intent in=new Intent(assortment_guanye_type.this,guanye_assortment_type.class);
						in.putExtra("address", urls);
						System.out.println("urls:::::"+urls);
						startActivity(in);					
					}
				});
				type1_grildview_adapter adapter=
						new type1_grildview_adapter(assortment_guanye_type.this, (Elements) msg.obj);
				grid2.setAdapter(adapter);
				setListViewHeightBasedOnChildren(grid2);
				adapter.notifyDataSetChanged();
				return false;
			}
		});
	   /**
	    * Same steps as h, for page 4 and grid3.
	    */
	   Handler h3=new Handler(new Handler.Callback() {
		
			@Override
			public boolean handleMessage(Message msg) {
				final Elements datas=(Elements) msg.obj;
				grid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						String urls=datas.get(pos).select("a").attr("href");
						Intent in=new Intent(assortment_guanye_type.this,guanye_assortment_type.class);
						in.putExtra("address", urls);
						System.out.println("urls:::::"+urls);
						startActivity(in);					
					}
				});
				type1_grildview_adapter adapter=
						new type1_grildview_adapter(assortment_guanye_type.this, (Elements) msg.obj);
				grid3.setAdapter(adapter);
				setListViewHeightBasedOnChildren(grid3);
				adapter.notifyDataSetChanged();
				return false;
			}
	   });
	   /**
	    * Same steps as h, for page 5 and grid4.
	    */
	   Handler h4=new Handler(new Handler.Callback() {
		
			@Override
			public boolean handleMessage(Message msg) {
				final Elements datas=(Elements) msg.obj;
				grid4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						String urls=datas.get(pos).select("a").attr("href");
						Intent in=new Intent(assortment_guanye_type.this,guanye_assortment_type.class);
						in.putExtra("address", urls);
						System.out.println("urls:::::"+urls);
						startActivity(in);					
					}
				});
				type1_grildview_adapter adapter=
						new type1_grildview_adapter(assortment_guanye_type.this, (Elements) msg.obj);
				grid4.setAdapter(adapter);
				setListViewHeightBasedOnChildren(grid4);
				adapter.notifyDataSetChanged();
				return false;
			}
		    });
	   /**
	    * Same steps as h, for page 6 and grid5.
	    */
	   Handler h5=new Handler(new Handler.Callback() {
		
			@Override
			public boolean handleMessage(Message msg) {
				final Elements datas=(Elements) msg.obj;
				grid5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						String urls=datas.get(pos).select("a").attr("href");
						Intent in=new Intent(assortment_guanye_type.this,guanye_assortment_type.class);
						in.putExtra("address", urls);
						System.out.println("urls:::::"+urls);
						startActivity(in);					
					}
				});
				type1_grildview_adapter adapter=
						new type1_grildview_adapter(assortment_guanye_type.this, (Elements) msg.obj);
				grid5.setAdapter(adapter);
				setListViewHeightBasedOnChildren(grid5);
				adapter.notifyDataSetChanged();
				return false;
			}
		});
	   /**
	    * Same steps as h, for page 7 and grid6.
	    */
	   Handler h6=new Handler(new Handler.Callback() {
		
			@Override
			public boolean handleMessage(Message msg) {
				final Elements datas=(Elements) msg.obj;
				grid6.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						String urls=datas.get(pos).select("a").attr("href");
						Intent in=new Intent(assortment_guanye_type.this,guanye_assortment_type.class);
						in.putExtra("address", urls);
						System.out.println("urls:::::"+urls);
						startActivity(in);					
					}
				});
				type1_grildview_adapter adapter=
						new type1_grildview_adapter(assortment_guanye_type.this, (Elements) msg.obj);
				grid6.setAdapter(adapter);
				setListViewHeightBasedOnChildren(grid6);
				adapter.notifyDataSetChanged();
				return false;
			}
		});
	   /**
	    * Same steps as h, for page 8 and grid7.
	    */
	   Handler h7=new Handler(new Handler.Callback() {
		
			@Override
			public boolean handleMessage(Message msg) {
				final Elements datas=(Elements) msg.obj;
				grid7.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						String urls=datas.get(pos).select("a").attr("href");
						Intent in=new Intent(assortment_guanye_type.this,guanye_assortment_type.class);
						in.putExtra("address", urls);
						System.out.println("urls:::::"+urls);
						startActivity(in);					
					}
				});
				type1_grildview_adapter adapter=
						new type1_grildview_adapter(assortment_guanye_type.this, (Elements) msg.obj);
				grid7.setAdapter(adapter);
				setListViewHeightBasedOnChildren(grid7);
				adapter.notifyDataSetChanged();
				return false;
			}
		});
	   /**
	    * Sets the grid's layout height to the sum of one measured item per row, so every row fits
	    * in the grid's own height.
	    */
	   public static  void setListViewHeightBasedOnChildren(GridView listView) {
	        ListAdapter listAdapter = listView.getAdapter(); 
	        // With no adapter there is nothing to measure, and the layout params are left
	        // untouched.
	        if (listAdapter == null) {
	            // pre-condition
	            return;
	        }
	        // Assumes two columns: only every second item is measured, one per row; for 7 items i
	        // takes 0, 2, 4 and 6, so four rows are summed.
	        int col=2;
	        int totalHeight = 0;
	        for (int i = 0; i < listAdapter.getCount(); i+=col) {   
	            // Passing null as convertView makes the adapter build a fresh view just for
	            // measuring.
	            View listItem = listAdapter.getView(i, null, listView);
	            // Zero for both specs means MeasureSpec UNSPECIFIED with size 0, so the item
	            // reports its natural height.
	            listItem.measure(0, 0);        
	            totalHeight += listItem.getMeasuredHeight(); 
	        }
	        
	        // The height excludes vertical spacing and padding; the cast below requires the parent
	        // layout to supply MarginLayoutParams, or it throws ClassCastException.
	        ViewGroup.LayoutParams params = listView.getLayoutParams();
	        params.height = totalHeight ;
	        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10); 
	        listView.setLayoutParams(params);
	   }
}
