/*
 * Fills ten grids from ten pages of one article, one grid per page. onCreateView finds the grids
 * and starts loadPages. Its worker thread downloads the pages one after another, selects the
 * .wenzz elements from each, and then posts each result to its own handler. Each handler hN wraps
 * its list in an adapter and sets it on gridN, on the looper of the thread that created the
 * fragment. The static height helper is separate and works on any grid that has an adapter.
 */
package com.galrotor.illustrated_handbook;

import Seltelio.handbook_grildview_adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.multicapacityProcess.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Multicapacit_illustrated_handbook extends Fragment {
	/**
	 * grid holds the first page's results, and gridN holds the page with suffix _(N+1). They are
	 * bound to gridView11 through gridView20 in that order.
	 */
	GridView grid,grid1,grid2,grid3,grid4,grid5,grid6,grid7,grid8,grid9;
	ImageLoader loader;
	/**
	 * The ten handlers share the same body and differ only in the grid they fill. h is also used
	 * to post the failure toast.
	 */
	Handler h = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A fresh adapter built from msg.obj replaces any earlier one on this grid. Returning
			// false lets Handler's default handleMessage run, which does nothing.
			handbook_grildview_adapter adaper = new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid.setAdapter(adaper);
			return false;
		}
	});
	Handler h1 = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handbook_grildview_adapter adaper1 = new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid1.setAdapter(adaper1);
			return false;
		}
	});
	Handler h2 = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handbook_grildview_adapter adaper2 = new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid2.setAdapter(adaper2);
			return false;
		}
	});
	Handler h3 = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handbook_grildview_adapter adaper3 = new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid3.setAdapter(adaper3);
			return false;
		}
	});
	Handler h4 = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handbook_grildview_adapter adaper4 = new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid4.setAdapter(adaper4);
			return false;
		}
	});
	Handler h5 = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handbook_grildview_adapter adaper5 = new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid5.setAdapter(adaper5);
			return false;
		}
	});
	Handler h6 = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handbook_grildview_adapter adaper6 = new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid6.setAdapter(adaper6);
			return false;
		}
	});
	Handler h7 = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handbook_grildview_adapter adaper7 = new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid7.setAdapter(adaper7);
			return false;
		}
	});
	Handler h8 = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handbook_grildview_adapter adaper8 = new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid8.setAdapter(adaper8);
			return false;
		}
	});
	/**
	 * Fills the last grid, gridView20, from the page with suffix _10.
	 */
	Handler h9 = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			handbook_grildview_adapter adaper9= new handbook_grildview_adapter(
					getActivity(), (Elements) msg.obj);
			grid9.setAdapter(adaper9);
			return false;
		}
	});
		ViewPager pager;
		RadioGroup g;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			View v = View.inflate(getActivity(), R.layout.illustrated_handbook, null);
			v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT ));
			// The order here must match the handler and page order in loadPages, since hN always
			// targets gridN.
			grid = (GridView) v.findViewById(R.id.gridView11);
			grid1 = (GridView) v.findViewById(R.id.gridView12);
			grid2 = (GridView) v.findViewById(R.id.gridView13);
			grid3 = (GridView) v.findViewById(R.id.gridView14);
			grid4 = (GridView) v.findViewById(R.id.gridView15);
			grid5 = (GridView) v.findViewById(R.id.gridView16);
			grid6 = (GridView) v.findViewById(R.id.gridView17);
			grid7 = (GridView) v.findViewById(R.id.gridView18);
			grid8 = (GridView) v.findViewById(R.id.gridView19);
			grid9 = (GridView) v.findViewById(R.id.gridView20);
			loader=ImageLoader.getInstance();
			loader.init(ImageLoaderConfiguration.createDefault(getActivity()));

			
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(false).build();
			
			// The grids are assigned before loadPages starts, because the handlers and the failure
			// toast use them when messages arrive.
			loadPages();
			return v;
		}
		
		public void loadPages() {
			// A single worker fetches all ten pages in sequence, so the total load time is the sum
			// of the ten requests.
			Thread t = new Thread() {

				public void run() {

					try {
						// The first page has no suffix. Later pages use _2 through _10.
						Document doc = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534.html").get();
						
						Elements links = doc.select(".wenzz");
						Document doc1 = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534_2.html").get();
						Elements links1 = doc1.select(".wenzz");
						Document doc2 = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534_3.html").get();
						Elements links2 = doc2.select(".wenzz");
						Document doc3 = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534_4.html").get();
						Elements links3 = doc3.select(".wenzz");
						Document doc4 = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534_5.html").get();
						Elements links4 = doc4.select(".wenzz");
						Document doc5 = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534_6.html").get();
						Elements links5 = doc5.select(".wenzz");
						Document doc6 = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534_7.html").get();
						Elements links6 = doc6.select(".wenzz");
						Document doc7 = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534_8.html").get();
						Elements links7 = doc7.select(".wenzz");
						Document doc8 = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534_9.html").get();
						Elements links8 = doc8.select(".wenzz");
						Document doc9 = Jsoup.connect(
								"http://www.yuhuagu.com/duorou/2012/0704/3534_10.html").get();
						Elements links9 = doc9.select(".wenzz");
						// Messages are built only after every fetch has succeeded. If any page
						// fails, no grid is filled and a single toast is shown instead.
						Message m = new Message();
						m.obj = links;
						Message m1 = new Message();
						m1.obj = links1;
						Message m2 = new Message();
						m2.obj = links2;
						Message m3 = new Message();
						m3.obj = links3;
						Message m4 = new Message();
						m4.obj = links4;
						Message m5 = new Message();
						m5.obj = links5;
						Message m6 = new Message();
						m6.obj = links6;
						Message m7 = new Message();
						m7.obj = links7;
						Message m8 = new Message();
						m8.obj = links8;
						Message m9 = new Message();
						m9.obj = links9;
						// All ten handlers were created on the same thread and share its looper,
						// so the grids are filled in this order, grid first and grid9 last.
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
						h.post(new Runnable() {
							@Override
							public void run() {
								// grid.getContext() supplies the context, which relies on
								// onCreateView having already assigned grid.
								Toast.makeText(grid.getContext(), "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
							}
						});
					}

				};

			};
			t.start();
		}
		
		/**
		 * Sets a grid's height to the sum of all its cells' measured heights, treating it as
		 * single-column. It does nothing when no adapter is set.
		 */
		public static void setListViewHeightBasedOnChildren(GridView listView) {
			ListAdapter listAdapter = listView.getAdapter();
	        if (listAdapter == null) {
	        	
	            return;
	        }

	        int totalHeight = 0;
	        int col=1;

	        // With col at 1, every cell is measured. Cells of 100, 120 and 80 pixels give a height
	        // of 300, and an empty adapter gives 0.
	        for (int i = 0; i < listAdapter.getCount(); i+=col) {
	            View listItem = listAdapter.getView(i, null, listView);
	            // measure(0, 0) passes unspecified specs, so each cell reports its natural height
	            // regardless of the grid's width.
	            listItem.measure(0, 0);
	            totalHeight += listItem.getMeasuredHeight();
	        }

	        ViewGroup.LayoutParams params = listView.getLayoutParams();
	        params.height = totalHeight;
	        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
	        listView.setLayoutParams(params);
	
		
		}

}
