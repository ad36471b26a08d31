/*
 * Shows two grids of category entries scraped from two list pages of one site, and opens a detail
 * screen when an entry is tapped. onCreate binds both grids and starts loadPages, which fetches
 * both pages on a worker thread and selects the "#pbox #pnavv" elements from each page. Each
 * result set goes in a Message to its own Handler: h fills grid and h1 fills grid1. Both run on
 * the main looper, where they attach an adapter, size the grid to its rows and install a click
 * listener. A tap sends the entry's link href to juke_assortment_type under the "address" extra.
 */
package com.galrotor.juke;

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

public class assortment_juke_type extends FragmentActivity {
	int i = 1;
	ImageLoader loader;
	GridView grid,grid1;//创建GridVie对象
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
					// pos is used as an index into the same Elements handed to the adapter below,
					// so a tapped cell maps to its source element. jsoup's Elements.attr returns
					// the href of the first matched anchor that has one, or an empty string if
					// none does.
					String urls=datas.get(pos).select("a").attr("href");
					Intent in=new Intent(assortment_juke_type.this,juke_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);	
				}
			});
			  
			   type1_grildview_adapter bookAdapter =new type1_grildview_adapter(assortment_juke_type.this, (Elements) msg.obj);//创建GridView适配器
	             grid.setAdapter(bookAdapter);//把GridView和适配器绑定
	             // Must come after setAdapter, because setListViewHeightBasedOnChildren returns
	             // early when the grid has no adapter and measures items through that adapter.
	             setListViewHeightBasedOnChildren(grid);//listview高度计算
				bookAdapter.notifyDataSetChanged();//更新数据（重要）
					return false;
		}
	});
	
	/**
	 * Mirrors h for grid1, fed the second page's elements; both handlers share the main looper, so
	 * h's message, sent first, is handled first.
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
					Intent in=new Intent(assortment_juke_type.this,juke_assortment_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					startActivity(in);	
				}
			});
			  
			   type1_grildview_adapter bookAdapter =new type1_grildview_adapter(assortment_juke_type.this, (Elements) msg.obj);//创建GridView适配器
	             grid1.setAdapter(bookAdapter);//把GridView和适配器绑定
	             setListViewHeightBasedOnChildren(grid1);//listview高度计算
				bookAdapter.notifyDataSetChanged();//更新数据（重要）
					return false;
		}
	});	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assortement_type32);
		  grid =  (GridView) findViewById(R.id.grid31);//获得id为grid的GridView
		  grid1 =  (GridView) findViewById(R.id.grid32);//获得id为grid的GridView
		    getActionBar().setCustomView(R.layout.title);
		    getActionBar().setDisplayShowHomeEnabled(false);
		    getActionBar().setDisplayShowCustomEnabled(true);
		    getActionBar().setDisplayShowTitleEnabled(false);
		     // getInstance returns one shared loader, which is given a default configuration built
		     // from this context before the page load starts.
		     loader= ImageLoader.getInstance();
				loader.init(ImageLoaderConfiguration.createDefault(this));
			    @SuppressWarnings("unused")
				DisplayImageOptions options = new DisplayImageOptions.Builder()
	            .cacheInMemory(true)
	            .cacheOnDisk(true)
	            .resetViewBeforeLoading(false)
	            .build();
				loadPages();
	}

	public void loadPages(){
			// Network access runs on a plain Thread because Android does not allow it on the main
			// thread; the grids are touched only later, inside the handlers.
			new Thread(){

				@Override
				public void run() {
					Connection con;
					Elements links;
					Elements links1;
					try {
						con = Jsoup.connect("http://www.yuhuagu.com/jk/list_63430_1.html");
						Document doc = con.get();
						links=doc.select("#pbox #pnavv");
						
						// The second page is fetched only after the first succeeds; an IOException
						// from either fetch skips both sendMessage calls, so neither grid is
						// filled and only the toast appears.
						con = Jsoup.connect("http://www.yuhuagu.com/jk/list_63430_2.html");
						Document doc1 = con.get();
						links1=doc1.select("#pbox #pnavv");
						System.out.println("links:::"+links);
						Message m=new Message();
						Message m1=new Message();
						m.obj=links;
						m1.obj=links1;
						h.sendMessage(m);	
						h1.sendMessage(m1);	
					} catch (IOException e) {
						e.printStackTrace();
						// The toast is posted through runOnUiThread because this worker thread has
						// no Looper to show it from.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(assortment_juke_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
							}
						});
					}
					
				};
			}.start(); 
			
		}
	/**
	 * Sets the grid's height to the sum of one measured item per row, assuming two columns, so
	 * that the grid's own height covers every row.
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
	    // 获取ListView对应的Adapter 
	    ListAdapter listAdapter = listView.getAdapter();
	    if (listAdapter == null) { 
	        return; 
	    } 

	    int col = 2;
	    int totalHeight = 0;
	    // With col 2 the loop measures items 0, 2, 4 and so on; for 5 items it measures indices 0,
	    // 2 and 4, three rows, and adds their heights. An empty adapter leaves the height at 0.
	    for (int i = 0; i < listAdapter.getCount(); i += col) { // 每行两列，只量每行的第一项
	    	 View listItem = listAdapter.getView(i, null, listView);
	        // measure(0, 0) passes UNSPECIFIED specs for width and height, so each item reports
	        // its natural size rather than one bounded by the grid.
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
