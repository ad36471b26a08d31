/*
 * Robolectric tests of the home tab of MainActivity and of the home_page_type detail screen that
 * it opens. Tests that load pages rely on the setup method, which points the JVM's HTTP proxy at a
 * local server answering from files under stubs/site. Web.until then idles the main looper every
 * 50 ms until a condition holds, failing after 400 rounds, so content fetched off the main thread
 * can reach the views. The banner tests check that the pager, its radio-button dots and each
 * page's background picture stay in step.
 */
package com.galrotor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.multicapacityProcess.MainActivity;
import com.example.multicapacityProcess.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import websites.Web;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void site() throws Exception {
		// Runs before every test; the server starts only on the first call, and later calls just
		// set the proxy properties again.
		Web.use();
	}

	/**
	 * False for a missing cell or an empty image view; imageId must name an ImageView inside the
	 * cell, or the cast or the dereference throws.
	 */
	static boolean shown(View cell, int imageId) {
		return cell != null && ((ImageView) cell.findViewById(imageId)).getDrawable() != null;
	}

	@Test
	public void bannerAndIndicatorsMoveTogether() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) a.findViewById(R.id.p2);
		RadioGroup dots = (RadioGroup) a.findViewById(R.id.radioGroupsc);
		FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
		int[] drawables = { R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f };
		// Six pages, one per entry of drawables.
		assertEquals(6, pages.getCount());
		for (int i = 0; i < 6; i++) {
			pager.setCurrentItem(i);
			// Runs the page-change work queued on the main looper before the dots are checked.
			ShadowLooper.idleMainLooper();
			assertEquals(dots.getChildAt(i).getId(), dots.getCheckedRadioButtonId());
			// Page i's background must come from drawables[i], e.g. page 2 from R.drawable.c.
			assertEquals(drawables[i], shadowOf(pages.getItem(i).getView().getBackground()).getCreatedFromResId());
		}
		// Going backward from 5 makes every click change the page, so this proves the dots drive
		// the pager as well as follow it.
		for (int i = 5; i >= 0; i--) {
			dots.getChildAt(i).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(i, pager.getCurrentItem());
		}
	}

	@Test
	public void bannerPagesKeepTheirPicturesWhenTheScreenIsRecreated() {
		// recreate() destroys and rebuilds the activity, so the banner pages are restored rather
		// than freshly created.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		ViewPager pager = (ViewPager) a.findViewById(R.id.p2);
		ShadowLooper.idleMainLooper();
		assertEquals(R.drawable.a, shadowOf(pager.getChildAt(0).getBackground()).getCreatedFromResId());
	}

	@Test
	public void gridShowsShortTitlesAndOpensDetails() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		final GridView grid = (GridView) a.findViewById(R.id.gridView1);
		// Waits until four cells exist and the first and last ones show their pictures.
		Web.until(() -> grid.getChildCount() == 4 && shown(grid.getChildAt(0), R.id.image1)
				&& shown(grid.getChildAt(3), R.id.image1));
		String[] titles = { "金琥仙人", "玉翁殿", "绯牡丹锦", "鸾凤玉仙" };
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.text2)).getText().toString());
		}

		// Clicks position 1, the second cell; for it the detail address must end in 2.html.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent in = shadowOf(a).getNextStartedActivity();
		assertEquals(home_page_type.class.getName(), in.getComponent().getClassName());
		assertEquals("/html/xianrenzhang/2.html", in.getStringExtra("address"));
		// The started activity is only recorded, so the test builds it from the same intent to
		// follow the click.
		final home_page_type detail = Robolectric.buildActivity(home_page_type.class, in).setup().get();
		final View page = detail.findViewById(android.R.id.content);
		Web.until(() -> shown(page, R.id.imageView11) && shown(page, R.id.imageView12));
		// The title and the description are joined by "|".
		assertEquals("玉翁殿|仙人掌：多肉植物，喜阳光，耐干旱。", detail.te1.getText().toString().trim());
	}

	@Test
	public void missingPageLeavesTheDetailEmpty() throws Exception {
		// No file exists for this path, so the server answers 404.
		Intent in = new Intent().putExtra("address", "/html/xianrenzhang/missing.html");
		home_page_type detail = Robolectric.buildActivity(home_page_type.class, in).setup().get();
		// A fixed wait of 20 × 50 ms replaces Web.until because the expected outcome is that
		// nothing fills in, so no condition can mark the end.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("", detail.te1.getText().toString());
		assertEquals(null, detail.img1.getDrawable());
		// A failed load must leave the screen open rather than finishing it.
		assertTrue(!detail.isFinishing());
	}
}
