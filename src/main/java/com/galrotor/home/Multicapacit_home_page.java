/*
 * Shows a home screen fragment with a six-page image carousel kept in step with a radio group,
 * above a grid filled from a scraped web listing. onCreateView links the carousel and the group to
 * each other and then calls loadPages. loadPages fetches and parses the listing on a worker thread
 * and passes the matched elements to the handler h. h binds them to the grid and makes each tapped
 * cell open home_page_type with that cell's link.
 */
package com.galrotor.home;

import Seltelio.fragmentadpater;
import Seltelio.home_grildview_adapter;

import Veldeno.colorFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.multicapacityProcess.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Multicapacit_home_page extends Fragment implements RadioGroup.OnCheckedChangeListener,
		ViewPager.OnPageChangeListener {
	GridView grid;
	ImageLoader loader;
	/**
	 * Receives the Elements list from loadPages as msg.obj. Returning false lets Handler's own
	 * handleMessage run too, which does nothing by default.
	 */
	Handler h = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			
			// The listener indexes this list by grid position, so it only matches while the
			// adapter shows one cell per element in list order.
			final Elements datas = (Elements) msg.obj;
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int pos, long id) {	
					// Takes the href of the first anchor inside the tapped element and passes it
					// on as the detail screen's address.
					String urls = datas.get(pos).select("a").attr("href");
					Intent in = new Intent(getActivity(),home_page_type.class);
					in.putExtra("address", urls);
					System.out.println("urls:::::"+urls);
					
					startActivity(in);
				}
			});
			
			// A new adapter is built for each message, so a repeated load replaces the grid
			// contents instead of adding to them.
			home_grildview_adapter adaper = new home_grildview_adapter(getActivity(), (Elements) msg.obj);
			grid.setAdapter(adaper);
			adaper.notifyDataSetChanged();
			return false;
		}
	});

	protected GridView findViewById(int gridview1) {
		return null;
	}

	ViewPager pager;
	RadioGroup g;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = View.inflate(getActivity(), R.layout.home_page, null);
		v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT ));
		grid = (GridView) v.findViewById(R.id.gridView1);
		grid.setColumnWidth(1);
		loader = ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(getActivity()));

		g = (RadioGroup) v.findViewById(R.id.radioGroupsc);
		// The first button is checked before the change listener is attached, so this initial
		// check does not move the pager.
		g.check(R.id.radiob1);
		pager = (ViewPager) v.findViewById(R.id.p2);
		List<Fragment> fs = new ArrayList<Fragment>();
		// Pages map to the radio group's children by index, so the group needs one button per page
		// in the same order.
		fs.add(new colorFragment(R.drawable.a));
		fs.add(new colorFragment(R.drawable.b));
		fs.add(new colorFragment(R.drawable.c));
		fs.add(new colorFragment(R.drawable.d));
		fs.add(new colorFragment(R.drawable.e));
		fs.add(new colorFragment(R.drawable.f));

		pager.setAdapter(new fragmentadpater(getChildFragmentManager(), fs));
		pager.setOnPageChangeListener(this);
		g.setOnCheckedChangeListener(this);
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(false).build();
		
			
		loadPages();
		return v;
	}

	public void loadPages() {
		// The fetch runs off the main thread because Android rejects network I/O there. Results
		// return only through h.
		Thread t = new Thread() {

			public void run() {

				try {
					Document doc = Jsoup.connect(
							"http://www.hua002.com/html/xianrenzhang/").get();

					// Each dt under .list_photo becomes one grid cell and one click target.
					Elements links = doc.select(".list_photo dt");

					Message m = new Message();

					m.obj = links;
					h.sendMessage(m);
				} catch (IOException e) {
					e.printStackTrace();
					// The toast is posted through h so that it shows on the handler's thread and
					// not on the worker.
					h.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(grid.getContext(), "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}

			};

		};
		t.start();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// The listener is removed during this check so onCheckedChanged does not set the pager
		// item again. For example, swiping to page 3 checks child index 3.
		g.setOnCheckedChangeListener(null);
		g.check(g.getChildAt(arg0).getId());
		g.setOnCheckedChangeListener(this);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Turns the checked id into its child position. Checking the second button gives index 1,
		// so the pager shows the second image.
		int index = group.indexOfChild(group.findViewById(checkedId));

		pager.setCurrentItem(index);

	}

	/**
	 * Sets a grid's height to one measured cell per row, assuming two columns. It does nothing
	 * when no adapter is set.
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
			ListAdapter listAdapter = listView.getAdapter();
	        if (listAdapter == null) {
	        	
	            return;
	        }

	        int totalHeight = 0;
	        int col=2;

	        // Stepping by col measures only the first cell of each row. With 5 items it measures
	        // cells 0, 2 and 4, and with none the height becomes 0.
	        for (int i = 0; i < listAdapter.getCount(); i+=col) {
	            View listItem = listAdapter.getView(i, null, listView);
	            listItem.measure(0, 0);
	            totalHeight += listItem.getMeasuredHeight();
	        }

	        ViewGroup.LayoutParams params = listView.getLayoutParams();
	        params.height = totalHeight;
	        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
	        listView.setLayoutParams(params);
	
	}
}
