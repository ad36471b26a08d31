/*
 * Shows three grids of category entries scraped from three list pages of one site, and opens a
 * detail screen when an entry is tapped. onCreate binds grid, grid1 and grid2 and then calls
 * loadPages. loadPages fetches the three pages in sequence on a worker thread and selects the
 * "#pbox #pnavv" elements from each. Each result set goes in a Message to a matching Handler, h,
 * h1 or h2, which runs on the main looper. There it sets an adapter, sizes the grid to its rows
 * and installs a click listener that passes the tapped entry's link href to lanke_assortment_type
 * as the "address" extra.
 */
package com.galrotor.lanke;

import Seltelio.type1_grildview_adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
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

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class assortment_lanke_type extends FragmentActivity {
	int i = 1;
	ImageLoader loader;
	GridView grid,grid1,grid2,grid3;//创建GridVie对象
	/**
	 * This is created during field init on the main thread, so its callback runs on the main
	 * looper and may touch the grids. msg.obj must be the Elements selected in loadPages.
	 */
	Handler h=new Handler(new Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					// pos indexes the same Elements that the adapter below receives, so the tapped
					// cell maps to its source element. Elements.attr gives the href of the first
					// matched anchor that has one, or an empty string.
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_lanke_type.this,lanke_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);	
				}
			});
			  
			   type1_grildview_adapter bookAdapter =new type1_grildview_adapter(assortment_lanke_type.this, (Elements) msg.obj);//创建GridView适配器
	             grid.setAdapter(bookAdapter);//把GridView和适配器绑定
	             // Called after setAdapter, since the height helper returns at once when the grid
	             // has no adapter and measures items through it.
	             setListViewHeightBasedOnChildren(grid);//listview高度计算
				bookAdapter.notifyDataSetChanged();//更新数据（重要）
					return false;
		}
	});
	
	/**
	 * Same steps as h, applied to grid1 with the second page's elements.
	 */
	Handler h1=new Handler(new Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid1.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_lanke_type.this,lanke_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);	
				}
			});
			  
			   type1_grildview_adapter bookAdapter =new type1_grildview_adapter(assortment_lanke_type.this, (Elements) msg.obj);//创建GridView适配器
	             grid1.setAdapter(bookAdapter);//把GridView和适配器绑定
	             setListViewHeightBasedOnChildren(grid1);//listview高度计算
				bookAdapter.notifyDataSetChanged();//更新数据（重要）
					return false;
		}
	});	
	/**
	 * Same steps as h, applied to grid2 with the third page's elements; h, h1 and h2 are posted in
	 * that order and share the main looper, so the grids fill top to bottom.
	 */
	Handler h2=new Handler(new Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas=(Elements) msg.obj;
			grid2.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_lanke_type.this,lanke_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);	
				}
			});
			  
			   type1_grildview_adapter bookAdapter =new type1_grildview_adapter(assortment_lanke_type.this, (Elements) msg.obj);//创建GridView适配器
	             grid2.setAdapter(bookAdapter);//把GridView和适配器绑定
	             setListViewHeightBasedOnChildren(grid2);//listview高度计算
				bookAdapter.notifyDataSetChanged();//更新数据（重要）
					return false;
		}
	});	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assortement_type3_3);
		  grid =  (GridView) findViewById(R.id.grid31);//获得id为grid的GridView
		  grid1 =  (GridView) findViewById(R.id.grid32);//获得id为grid的GridView
		  grid2 =  (GridView) findViewById(R.id.grid33);
		     // getInstance returns a single shared loader, and it receives a default configuration
		     // from this context before loading begins.
		     loader= ImageLoader.getInstance();
				loader.init(ImageLoaderConfiguration.createDefault(this));
			    @SuppressWarnings("unused")
				DisplayImageOptions options = new DisplayImageOptions.Builder()
	            .cacheInMemory(true)
	            .cacheOnDisk(true)
	            .resetViewBeforeLoading(false)
	            .build();
			    getActionBar().setCustomView(R.layout.title);
			    getActionBar().setDisplayShowHomeEnabled(false);
			    getActionBar().setDisplayShowCustomEnabled(true);
			    getActionBar().setDisplayShowTitleEnabled(false);
				loadPages();
				 
	}

	public void loadPages(){
			// Runs the downloads off the main thread, where Android does not allow network access;
			// the grids themselves are changed only inside the handlers.
			new Thread(){

				@Override
				public void run() {
					Connection con;
					Elements links;
					Elements links1;
					Elements links2;
					try {
						con = Jsoup.connect("http://www.yuhuagu.com/shihu/list_63429_1.html");
						Document doc = con.get();
						links=doc.select("#pbox #pnavv");
						
						// Each fetch waits for the previous one. An IOException from any of the
						// three skips all three sendMessage calls, so no grid is filled and only
						// the toast appears.
						con = Jsoup.connect("http://www.yuhuagu.com/shihu/list_63429_2.html");
						Document doc1 = con.get();
						links1=doc1.select("#pbox #pnavv");
						
						con = Jsoup.connect("http://www.yuhuagu.com/shihu/list_63429_3.html");
						Document doc2 = con.get();
						links2=doc2.select("#pbox #pnavv");
						System.out.println("links:::"+links);
						Message m=new Message();
						Message m1=new Message();
						Message m2=new Message();
						m.obj=links;
						m1.obj=links1;
						m2.obj=links2;
						// The messages are sent only after all three pages are parsed, so the
						// grids never show a partial set of pages.
						h.sendMessage(m);	
						h1.sendMessage(m1);	
						h2.sendMessage(m2);	
					} catch (IOException e) {
						e.printStackTrace();
						// runOnUiThread is needed because a Toast cannot be shown from this worker
						// thread, which has no Looper.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(assortment_lanke_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
							}
						});
					}
					
				};
			}.start(); 
			
		}

	/**
	 * Sets the grid's height to the sum of one measured item per row, assuming two columns per
	 * row.
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
	    // 获取ListView对应的Adapter 
	    ListAdapter listAdapter = listView.getAdapter();
	    if (listAdapter == null) { 
	        return; 
	    } 

	    int col = 2;
	    int totalHeight = 0;
	    // With col 2 the loop measures items 0, 2, 4 and so on; 6 items give indices 0, 2 and 4,
	    // three rows. If each row measures 120 px, the height becomes 360 px. An empty adapter
	    // leaves it at 0.
	    for (int i = 0; i < listAdapter.getCount(); i += col) { // 每行两列，只量每行的第一项
	    	 View listItem = listAdapter.getView(i, null, listView);
	        // measure(0, 0) uses UNSPECIFIED width and height specs, so each item reports its
	        // natural size.
	        listItem.measure(0, 0);  //计算子项View 的宽高
	        totalHeight += listItem.getMeasuredHeight();  //累加每行的高度
	    } 

	    ViewGroup.LayoutParams params = listView.getLayoutParams(); 
	    params.height = totalHeight;
	    // params.height最后得到整个ListView完整显示需要的高度 
	    ((ViewGroup.MarginLayoutParams)params).setMargins(10, 10, 10, 10); 
	    listView.setLayoutParams(params); 
	}
}
