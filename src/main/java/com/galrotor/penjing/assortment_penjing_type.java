/*
 * Shows two pages of a remote listing in two grids. loadPages fetches both pages with Jsoup on a
 * worker thread and keeps the elements matched by "#pbox #pnavv". Each result goes as a message to
 * its own Handler, which runs on the main thread, binds an adapter, resizes the grid to fit every
 * row, and opens the detail screen with the clicked item's link. If a fetch fails, a toast is
 * shown instead.
 */
package com.galrotor.penjing;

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
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class assortment_penjing_type extends FragmentActivity{
	    GridView grid,grid1,grid2,grid3;
		ImageLoader loader;
		int pageIndex=1;
		/**
		 * Created in a field initializer on the main thread, so handleMessage runs there and may
		 * touch views sent from the worker.
		 */
		Handler listHandler=new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				// Final so the click listener can capture it; pos indexes into the same Elements
				// that were handed to the adapter.
				final Elements datas=(Elements)msg.obj;
				//当grid项被点击的时候跳到图片的表详情
				grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int pos, long arg3) {
						//获取图片的路径地址
						String urls=datas.get(pos).select("a").attr("href");
						//创建一个意图    图片地址  目的
						Intent in=new Intent(assortment_penjing_type.this,penjing_assortment_type.class);
						// The detail screen reads this "address" extra as the page to fetch.
						in.putExtra("address", urls);
						System.out.println("urls:::::"+urls);
						startActivity(in);
					}
				});
				//图片适配器      和 图片集合数据
				type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_penjing_type.this, (Elements)msg.obj);
				grid.setAdapter(adapter);
				//高度
				setListViewHeightBasedOnChildren(grid);
				adapter.notifyDataSetChanged();
				// Returning false also lets the Handler run its own handleMessage, which does
				// nothing for a plain Handler.
				return false;
			}
		});
	
		
		/**
		 * Same steps as listHandler, but for the second page and grid1.
		 */
		Handler listHandler1=new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				final Elements datas=(Elements)msg.obj;
				//当grid项被点击的时候跳到图片的表详情
				grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int pos, long arg3) {
						String urls1=datas.get(pos).select("a").attr("href");
						Intent in=new Intent(assortment_penjing_type.this,penjing_assortment_type.class);
						in.putExtra("address", urls1);
						System.out.println("urls:::::"+urls1);
						startActivity(in);
					}
				});
				type1_grildview_adapter adapter=new type1_grildview_adapter(assortment_penjing_type.this, (Elements)msg.obj);
				grid1.setAdapter(adapter);
				setListViewHeightBasedOnChildren(grid1);
				adapter.notifyDataSetChanged();
				return false;
			}
		});
		
		
		
		
		
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.assortement_type2);
			
		
			grid=(GridView)findViewById(R.id.grid21);
			grid1=(GridView)findViewById(R.id.grid22);
			loader=ImageLoader.getInstance();
			//初始化对象
			ImageLoaderConfiguration config=ImageLoaderConfiguration.createDefault(this);
			loader.init(config);
			//构建配置表
			DisplayImageOptions options=new DisplayImageOptions.Builder()
							.cacheInMemory(true)//把图片放到内存卡
							.cacheOnDisk(true)  //把图片设置到 sd 卡
							.resetViewBeforeLoading(false)  
						    .build();   //构建   图片的  表
			//引用布局设置标题
			getActionBar().setCustomView(R.layout.title);
			getActionBar().setDisplayShowHomeEnabled(false);
			getActionBar().setDisplayShowCustomEnabled(true);
			getActionBar().setDisplayShowTitleEnabled(false);
			// Called last, so grid and grid1 are already assigned when the handlers receive their
			// messages.
			loadPages();
		}  
		
		public void loadPages(){
			new Thread(){
				@Override
				public void run(){
					try {
						//抓取两页列表网页
						Elements links1=Jsoup.connect("http://www.yuhuagu.com/pjtp/list_63426_1.html").get().select("#pbox #pnavv");
					    Elements links2=Jsoup.connect("http://www.yuhuagu.com/pjtp/list_63426_2.html").get().select("#pbox #pnavv");
					   System.out.println("links:::"+links1);
						Message m=new Message();
						Message m1=new Message();
						m.obj=links1;
						m1.obj=links2;
						// Each page goes to its own handler, so grid holds page one and grid1
						// holds page two.
						listHandler.sendMessage(m);
						listHandler1.sendMessage(m1);
					} catch (IOException e) {
						e.printStackTrace();
						// The catch runs on the worker thread, but a Toast must be shown from the
						// UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(assortment_penjing_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}.start();	
		}
		
		/**
		 * Sets a grid's height to the sum of its row heights, so every row is shown at once. Each
		 * row is measured from its first cell, stepping i by the two columns: with 5 items, i
		 * takes 0, 2 and 4, giving three rows.
		 */
		public static void setListViewHeightBasedOnChildren(GridView listView) {
			ListAdapter listAdapter = listView.getAdapter(); 
			// With no adapter there is nothing to measure, so the current height is kept.
			if (listAdapter == null) {
			return;
			}

			  int totalHeight = 0;
			  //每行显示的个数
			  int numColumns=2;
			  for (int i = 0; i<listAdapter.getCount(); i+=numColumns) { 
			  View listItem = listAdapter.getView(i, null, listView); 
			  // measure(0,0) passes UNSPECIFIED for both dimensions, so each item reports its
			  // natural size.
			  listItem.measure(0,0); 
			  totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度 
			  } 
			  
			  //设置所需高度和边距
			  android.view.ViewGroup.LayoutParams params = listView.getLayoutParams(); 
			  params.height = totalHeight;
			  // The cast assumes the parent gives margin-capable parameters; any other kind throws
			  // ClassCastException. The margins are 10 pixels on each side.
			  ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
			  mlp.setMargins(10, 10, 10, 10);
			  listView.setLayoutParams(params);
			  }
		
		
	}
