/*
 * Fetches three list pages on a background thread, picks the "#pbox #pnavv" blocks out of each,
 * and sends each result to its own handler, which fills one of three grid views on the UI thread.
 * Each grid gets an adapter over its elements, a height that fits all of its rows, and a click
 * listener that opens the detail activity with the tapped item's link in the "address" extra. If
 * any fetch fails, a toast is shown and no grid is filled.
 */
package com.galrotor.tianzhu;

import Seltelio.type1_grildview_adapter;

import android.app.ActionBar;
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

public class assortment_tianzhu_type extends FragmentActivity {
	GridView grid;
	GridView grid1;
	GridView grid2;
	GridView grid3;
	ImageLoader loader;
	/**
	 * The handler is built on the thread that creates the activity, so handleMessage runs on the
	 * UI thread, where touching grid is allowed; msg.obj must hold the Elements of the first page.
	 */
	Handler h = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message arg0) {
			final Elements datas = (Elements) arg0.obj;
			// The listener captures the same Elements list the adapter shows, so pos indexes the
			// tapped item directly.
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int pos, long arg3) {
					// attr on Elements returns the href of the first matching link inside the
					// item; the detail activity reads it back under the "address" key.
					String urls = datas.get(pos).select("a").attr("href");
					final Intent in = new Intent(assortment_tianzhu_type.this,
							tianzhu_assortment_type.class);
					in.putExtra("address", urls);
					
					System.out.println("urls:::::" + urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter = new type1_grildview_adapter(
					assortment_tianzhu_type.this, (Elements) arg0.obj);
			grid.setAdapter(adapter);
			// The height is set after setAdapter because the sizing routine reads the adapter and
			// does nothing without one.
			setListViewHeightBasedOnChildren(grid);
			adapter.notifyDataSetChanged();
			// Returning false also lets the Handler's own handleMessage run, which is the empty
			// default for a plain Handler.
			return false;
		}
	});
	/**
	 * Same steps as h, for grid1 and the second page.
	 */
	Handler h1 = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message arg0) {
			final Elements datas = (Elements) arg0.obj;
			grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int pos, long arg3) {
					String urls = datas.get(pos).select("a").attr("href");
					final Intent in = new Intent(assortment_tianzhu_type.this,
							tianzhu_assortment_type.class);
					in.putExtra("address", urls);
					
					System.out.println("urls:::::" + urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter = new type1_grildview_adapter(
					assortment_tianzhu_type.this, (Elements) arg0.obj);
			grid1.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid1);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * Same steps as h, for grid2 and the third page.
	 */
	Handler h2 = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message arg0) {
			final Elements datas = (Elements) arg0.obj;
			grid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int pos, long arg3) {
					String urls = datas.get(pos).select("a").attr("href");
					final Intent in = new Intent(assortment_tianzhu_type.this,
							tianzhu_assortment_type.class);
					in.putExtra("address", urls);
					
					System.out.println("urls:::::" + urls);
					startActivity(in);
				}
			});
			type1_grildview_adapter adapter = new type1_grildview_adapter(
					assortment_tianzhu_type.this, (Elements) arg0.obj);
			grid2.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid2);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	int i = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assortement_type3);
		grid = (GridView) findViewById(R.id.grid31);
		grid1 = (GridView) findViewById(R.id.grid32);
		grid2 = (GridView) findViewById(R.id.grid33);
		
		loader = ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(false).build();
		ActionBar ab=getActionBar();
		ab.setCustomView(R.layout.title);
		ab.setDisplayShowHomeEnabled(false);
		ab.setDisplayShowCustomEnabled(true);
		ab.setDisplayShowTitleEnabled(false);
		// Must run after the grids are looked up, since the handlers use them as soon as messages
		// arrive.
		loadPages();

	}

	public void loadPages() {
		new Thread() {
			@Override
			public void run() {
				try {
					// The pages are fetched one after another; any IOException jumps to the catch
					// before a message is sent, so the grids are filled all together or not at
					// all.
					Document doc = Jsoup.connect(
							"http://www.yuhuagu.com/tzk/list_63434_1.html")
							.get();
					Elements links = doc.select("#pbox #pnavv");
					Document doc1 = Jsoup.connect(
							"http://www.yuhuagu.com/tzk/list_63434_2.html")
							.get();
					Elements links1 = doc1.select("#pbox #pnavv");
					Document doc2 = Jsoup.connect(
							"http://www.yuhuagu.com/tzk/list_63434_3.html")
							.get();
					Elements links2 = doc2.select("#pbox #pnavv");
					System.out.println("links:::"+links);
					Message m = new Message();
					Message m1 = new Message();
					Message m2 = new Message();
					m.obj = links;
					m1.obj = links1;
					m2.obj = links2;

					// Sent only after all three pages are parsed; each message goes to the handler
					// for its own grid.
					h.sendMessage(m);
					h1.sendMessage(m1);
					h2.sendMessage(m2);
				} catch (IOException e) {
					e.printStackTrace();
					// Toasts must be shown from the UI thread, so this worker posts it with
					// runOnUiThread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(assortment_tianzhu_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();

	}

	/**
	 * Sets the grid's height to the sum of its row heights plus 10 px margins on each side, so it
	 * shows every item without scrolling inside itself; the layout params must be margin params,
	 * since they are cast for the margins.
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
		// 获取listview的adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		// 固定列宽，有多少列
		int col = 2;
		// The loop steps by col and measures only the first item of each row; with 5 items and col
		// 2 it measures items 0, 2 and 4, three rows.
		int totalHeight = 0;
		// i每次加col，每一行只计算一次item的高度，各行高度相加
		for (int i = 0; i < listAdapter.getCount(); i += col) {
			// 获取listview的每一个item
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED in both directions, so the item reports its natural
			// height.
			listItem.measure(0, 0);
			// 获取item的高度和
			totalHeight += listItem.getMeasuredHeight();
		}

		// 获取listview的布局参数
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// 设置高度
		params.height = totalHeight;
		

		// 设置margin
		((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
		// 设置参数
		listView.setLayoutParams(params);
	}

}
