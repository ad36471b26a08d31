/*
 * Robolectric tests of the nine category screens opened by the second tab's buttons. Each SCREENS
 * row holds, by index 0 to 4: the list activity, its detail activity, the name used in the served
 * texts, the folder in the detail address, and the list screen's grid ids. The list helper starts
 * a list screen and blocks in Web.until until its grids are filled. The tests then check the grid
 * texts, the address a cell click hands to the detail screen, the detail texts, and the toast
 * shown when loading fails.
 */
package com.galrotor.assortment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.multicapacityProcess.MainActivity;
import com.example.multicapacityProcess.R;
import com.galrotor.fanxing.assortment_fanxing_type;
import com.galrotor.fanxing.fanxing_assortment_type;
import com.galrotor.guanye.copy.assortment_guanye_type;
import com.galrotor.guanye.copy.guanye_assortment_type;
import com.galrotor.jingtian.assortment_jingtian_type;
import com.galrotor.jingtian.jingtian_assortment_type;
import com.galrotor.juke.assortment_juke_type;
import com.galrotor.juke.juke_assortment_type;
import com.galrotor.lanke.assortment_lanke_type;
import com.galrotor.lanke.lanke_assortment_type;
import com.galrotor.penjing.assortment_penjing_type;
import com.galrotor.penjing.penjing_assortment_type;
import com.galrotor.shuisheng.assortment_shuisheng_type;
import com.galrotor.shuisheng.shuisheng_assortment_type;
import com.galrotor.tianzhu.assortment_tianzhu_type;
import com.galrotor.tianzhu.tianzhu_assortment_type;
import com.galrotor.xianrenzhang.assortment_xianrenzhang_type;
import com.galrotor.xianrenzhang.xianrenzhang_assortment_type;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import websites.Web;

@RunWith(RobolectricTestRunner.class)
public class AssortmentTest {
	/**
	 * Grid id sets shared by several rows; a screen given TEN must fill all ten grids.
	 */
	static final int[] TEN = { R.id.grid1, R.id.grid2, R.id.grid3, R.id.grid4, R.id.grid5, R.id.grid6, R.id.grid7,
			R.id.grid8, R.id.grid9, R.id.grid10 };
	static final int[] THREE = { R.id.grid31, R.id.grid32, R.id.grid33 };

	/** In the order of buttons But1 to But9: list screen, detail screen, name, folder, grids. */
	static final Object[][] SCREENS = {
			{ assortment_jingtian_type.class, jingtian_assortment_type.class, "景天", "jt", TEN },
			{ assortment_tianzhu_type.class, tianzhu_assortment_type.class, "天竺葵", "tzk", THREE },
			{ assortment_shuisheng_type.class, shuisheng_assortment_type.class, "水生", "tupian/shui", THREE },
			{ assortment_lanke_type.class, lanke_assortment_type.class, "兰科", "shihu", THREE },
			{ assortment_penjing_type.class, penjing_assortment_type.class, "盆景", "pjtp",
					new int[] { R.id.grid21, R.id.grid22 } },
			{ assortment_fanxing_type.class, fanxing_assortment_type.class, "番杏", "fanxingke", TEN },
			{ assortment_xianrenzhang_type.class, xianrenzhang_assortment_type.class, "仙人掌", "tupian/xianrenzhang", TEN },
			{ assortment_juke_type.class, juke_assortment_type.class, "菊科", "jk",
					new int[] { R.id.grid31, R.id.grid32 } },
			{ assortment_guanye_type.class, guanye_assortment_type.class, "观叶", "tupian/ye",
					new int[] { R.id.grid81, R.id.grid82, R.id.grid83, R.id.grid84, R.id.grid85, R.id.grid86,
							R.id.grid87, R.id.grid88 } } };

	@Before
	public void site() throws Exception {
		// Called before each test, so every screen starts from the same Web setup.
		Web.use();
	}

	@Test
	public void buttonsOpenTheirCategories() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.radiom2).performClick();
		ShadowLooper.idleMainLooper();
		int[] buttons = { R.id.But1, R.id.But2, R.id.But3, R.id.But4, R.id.But5, R.id.But6, R.id.But7, R.id.But8, R.id.But9 };
		// Button i must start the list activity in row i of SCREENS.
		for (int i = 0; i < 9; i++) {
			a.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent from the shadow's queue, so each click is
			// checked against its own intent.
			Intent in = shadowOf(a).getNextStartedActivity();
			assertEquals(((Class<?>) SCREENS[i][0]).getName(), in.getComponent().getClassName());
		}
	}

	static boolean imageShown(Activity a, int id) {
		return ((ImageView) a.findViewById(id)).getDrawable() != null;
	}

	/** Starts a list screen and waits until its grids and the first cell's image are filled. */
	@SuppressWarnings("unchecked")
	static Activity list(Object[] screen) throws Exception {
		final Activity a = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
		final int[] grids = (int[]) screen[4];
		// The screen is not yet filled after setup(), so the helper waits until every grid has an
		// adapter and the first cell of the first grid shows an image.
		Web.until(() -> {
			for (int id : grids) {
				if (((GridView) a.findViewById(id)).getAdapter() == null) {
					return false;
				}
			}
			GridView first = (GridView) a.findViewById(grids[0]);
			// getChildCount counts laid-out cells, so this also needs the grid to have been laid
			// out.
			return first.getChildCount() > 0
					&& ((ImageView) first.getChildAt(0).findViewById(R.id.jtimage1)).getDrawable() != null;
		});
		return a;
	}

	@Test
	public void eachScreenFillsItsGridsInPageOrder() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity a = list(screen);
			int[] grids = (int[]) screen[4];
			for (int page = 1; page <= grids.length; page++) {
				GridView grid = (GridView) a.findViewById(grids[page - 1]);
				// Every page must hold two items. For row 0, page 3, item 2 the text must read "景天
				// 3-2".
				assertEquals(2, grid.getAdapter().getCount());
				for (int item = 1; item <= 2; item++) {
					TextView text = (TextView) grid.getAdapter().getView(item - 1, null, grid).findViewById(R.id.jttext2);
					assertEquals(screen[2] + " " + page + "-" + item, text.getText().toString());
				}
				// The grid's layout height must have been set to a positive value.
				assertTrue(grid.getLayoutParams().height > 0);
			}
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aListThatCannotLoadSaysSo() throws Exception {
		// Port 0 binds any free port, and closing it at once leaves a port where nothing listens.
		// Pointing http.proxyPort at it makes requests through that proxy fail to connect.
		ServerSocket closed = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		closed.close();
		try {
			// Only rows 5 and 6 are tried; each must show the failure toast on its own.
			for (Object[] screen : new Object[][] { SCREENS[5], SCREENS[6] }) {
				// Clearing the toast log means the wait can only succeed on this screen's own
				// message.
				ShadowToast.reset();
				Robolectric.buildActivity((Class<Activity>) screen[0]).setup();
				Web.until(() -> "加载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
			}
		} finally {
			// Web.use() runs again in finally, so the changed property does not outlast this test
			// even when a wait fails.
			Web.use();
		}
	}

	@Test
	public void cellsOpenTheirDetails() throws Exception {
		for (Object[] screen : SCREENS) {
			Activity a = list(screen);
			int[] grids = (int[]) screen[4];
			GridView last = (GridView) a.findViewById(grids[grids.length - 1]);
			last.performItemClick(null, 1, 1);
			Intent in = shadowOf(a).getNextStartedActivity();
			assertEquals(((Class<?>) screen[1]).getName(), in.getComponent().getClassName());
			assertEquals("http://www.yuhuagu.com/" + screen[3] + "/d2.html", in.getStringExtra("address"));

			@SuppressWarnings("unchecked")
			final Activity detail = Robolectric.buildActivity((Class<Activity>) screen[1], in).setup().get();
			Web.until(() -> imageShown(detail, R.id.imageView21) && imageShown(detail, R.id.imageView22));
			int[] items = { R.id.textView21, R.id.textView22, R.id.TextView23, R.id.TextView24, R.id.TextView25 };
			for (int i = 0; i < 5; i++) {
				// For row 0 the third point must read "景天2 要点3"; the heading below is the name
				// plus "2".
				assertEquals(screen[2] + "2 要点" + (i + 1), ((TextView) detail.findViewById(items[i])).getText().toString());
			}
			assertEquals(screen[2] + "2", ((TextView) detail.findViewById(R.id.TextView26)).getText().toString());
		}
	}
}
