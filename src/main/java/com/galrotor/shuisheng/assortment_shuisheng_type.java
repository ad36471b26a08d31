/*
 * Fetches three listing pages in the background, turns each page's matching elements into a
 * two-column grid, and opens a detail screen for a tapped item. onCreate finds the three grids and
 * then calls loadPages. loadPages parses the pages with Jsoup on a worker thread and posts each
 * Elements result to its own Handler. Those handlers run on the main thread, install an adapter
 * and click listener on their grid, and expand the grid to full height with
 * setListViewHeightBasedOnChildren. A tap passes the item's link href to shuisheng_assortment_type
 * under the extra "address".
 */
package com.galrotor.shuisheng;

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

public class assortment_shuisheng_type extends FragmentActivity {

	int i = 1;
	com.nostra13.universalimageloader.core.ImageLoader loader;
	GridView grid, grid1, grid2, grid3;
	/**
	 * Created during field initialization, which runs on the main thread, so this Handler is bound
	 * to the main Looper and its callback may touch grid even though messages come from the worker
	 * thread. Returning false lets the Handler's own handleMessage run as well.
	 */
	Handler h = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas = (Elements) msg.obj;
			// The listener indexes datas by the tapped position, so it relies on the adapter
			// listing the elements in the same order and count; tapping position 3 opens the first
			// link href found in the fourth element.
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls = datas.get(pos).select("a").attr("href");
					Intent in = new Intent(assortment_shuisheng_type.this,
							shuisheng_assortment_type.class);
					in.putExtra("address", urls);

					System.out.println("urls:::::" + urls);
					startActivity(in);

				}

			});

			type1_grildview_adapter adapter = new type1_grildview_adapter(
					assortment_shuisheng_type.this, (Elements) msg.obj);
			grid.setAdapter(adapter);
			// Sizing has to follow setAdapter, because the helper returns early while the grid has
			// no adapter.
			setListViewHeightBasedOnChildren(grid);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * Same flow as h, for grid1 and the second page.
	 */
	Handler h1 = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas = (Elements) msg.obj;
			grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls = datas.get(pos).select("a").attr("href");
					Intent in = new Intent(assortment_shuisheng_type.this,
							shuisheng_assortment_type.class);
					in.putExtra("address", urls);

					System.out.println("urls:::::" + urls);
					startActivity(in);
				}

			});

			type1_grildview_adapter adapter = new type1_grildview_adapter(
					assortment_shuisheng_type.this, (Elements) msg.obj);
			grid1.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid1);
			adapter.notifyDataSetChanged();
			return false;
		}
	});
	/**
	 * Same flow as h, for grid2 and the third page.
	 */
	Handler h2 = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			final Elements datas = (Elements) msg.obj;
			grid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					String urls = datas.get(pos).select("a").attr("href");
					Intent in = new Intent(assortment_shuisheng_type.this,
							shuisheng_assortment_type.class);
					in.putExtra("address", urls);

					System.out.println("urls:::::" + urls);
					startActivity(in);

				}

			});
			type1_grildview_adapter adapter = new type1_grildview_adapter(
					assortment_shuisheng_type.this, (Elements) msg.obj);
			grid2.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid2);
			adapter.notifyDataSetChanged();
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assortement_type33);
		grid = (GridView) this.findViewById(R.id.grid31);
		grid1 = (GridView) this.findViewById(R.id.grid32);
		grid2 = (GridView) this.findViewById(R.id.grid33);
		loader = com.nostra13.universalimageloader.core.ImageLoader
				.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(false).build();
		this.getActionBar().setCustomView(R.layout.title);
		this.getActionBar().setDisplayShowHomeEnabled(false);
		this.getActionBar().setDisplayShowCustomEnabled(true);
		this.getActionBar().setDisplayShowTitleEnabled(false);
		loadPages();
	}

	public void loadPages() {
		// Network I/O is not allowed on the main thread, so the pages are fetched one after
		// another on a new thread. The messages are sent only after all three fetches succeed, so
		// one failed request leaves every grid empty.
		new Thread() {

			@Override
			public void run() {

				try {

					// The selector keeps elements with id pnavv nested inside the element with id
					// pbox; the click listeners map grid positions onto these elements.
					Elements links = Jsoup
							.connect(
									"http://www.yuhuagu.com/tupian/shui/list_39_1.html")
							.get().select("#pbox #pnavv");
					Elements links1 = Jsoup
							.connect(
									"http://www.yuhuagu.com/tupian/shui/list_39_2.html")
							.get().select("#pbox #pnavv");
					Elements links2 = Jsoup
							.connect(
									"http://www.yuhuagu.com/tupian/shui/list_39_3.html")
							.get().select("#pbox #pnavv");
					System.out.println("links:::" + links);
					Message m = new Message();
					Message m1 = new Message();
					Message m2 = new Message();

					m.obj = links;
					m1.obj = links1;
					m2.obj = links2;

					// Each page goes to its own handler, and the handler decides which grid it
					// fills.
					h.sendMessage(m);
					h1.sendMessage(m1);
					h2.sendMessage(m2);
				} catch (IOException e) {
					e.printStackTrace();
					// A Toast must be shown on the main thread, hence runOnUiThread from the
					// worker.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(assortment_shuisheng_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}

			}

		}.start();

	}

	// Sizes the grid to its full content height, one row per two items.
	public static void setListViewHeightBasedOnChildren(GridView listView) {

		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}
		// Two columns are assumed here rather than read from the grid. Stepping i by col measures
		// only the first item of each row, so with 5 items it measures items 0, 2 and 4 and sums
		// three heights.
		int col = 2;
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i += col) {

			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED for both dimensions, giving each item its natural
			// height with no width limit.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		// The cast below requires the grid's parent to give it MarginLayoutParams; other layout
		// params would throw ClassCastException. The margins are 10 pixels on every side.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
		// Setting the params again requests a new layout with the computed height.
		listView.setLayoutParams(params);
	}

}
