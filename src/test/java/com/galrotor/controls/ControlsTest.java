/*
 * Robolectric tests of the reusable controls: M_AdPager with view pages and with fragment pages,
 * M_HomeView's tab row, M_PopButton's dropdown, TabButtons, and colorFragment1. Each test builds a
 * plain activity and adds the control in code with an empty attribute set. Listener calls are
 * recorded in the reported list. JUnit makes a new instance per test method, so each test starts
 * with that list empty.
 */
package com.galrotor.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.example.multicapacityProcess.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import Veldeno.colorFragment;
import Veldeno.colorFragment1;
import calnono.TabButtons;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	/**
	 * An empty attribute set, so each control gets only the defaults its constructor sets.
	 */
	private final AttributeSet attrs = Robolectric.buildAttributeSet().build();
	private final List<Object> reported = new ArrayList<Object>();

	private FragmentActivity fragmentActivity() {
		return Robolectric.buildActivity(FragmentActivity.class).setup().get();
	}

	/** A pager in the FrameLayout that M_AdPager needs as its parent. */
	private M_AdPager pager(FragmentActivity a) {
		// The frame becomes the pager's parent; the tests later read the indicator row from this
		// frame's children.
		FrameLayout frame = new FrameLayout(a);
		M_AdPager pager = new M_AdPager(a, attrs);
		// A ViewPager that hosts fragments needs a view id for its container, and generateViewId
		// supplies a unique one.
		pager.setId(View.generateViewId());
		frame.addView(pager);
		a.setContentView(frame);
		return pager;
	}

	@Test
	public void adPagerKeepsItsIndicatorsOnThePageAndReportsClicks() {
		ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
		FragmentActivity a = c.get();
		M_AdPager pager = pager(a);
		View[] pages = { new View(a), new View(a), new View(a) };
		pager.setButtonBackground(0, 20, 20);
		pager.setPagers(a.getSupportFragmentManager(), pages);
		pager.setOnClickListenter((v, position) -> reported.add(position));
		// Idling lets the pager finish adding its pages and indicators before the frame is
		// inspected.
		ShadowLooper.idleMainLooper();
		FrameLayout frame = (FrameLayout) pager.getParent();
		RadioGroup dots = (RadioGroup) frame.getChildAt(1);
		assertEquals(3, dots.getChildCount());
		// Dot ids are 0x11110000 plus the page index, so the dot for page 2 is 0x11110002, and the
		// first dot starts checked.
		assertEquals(0x11110000 + 2, dots.getChildAt(2).getId());
		assertEquals(0x11110000, dots.getCheckedRadioButtonId());

		pager.setCurrentItem(2);
		ShadowLooper.idleMainLooper();
		assertEquals(0x11110002, dots.getCheckedRadioButtonId());
		// Clicking the page view itself must report its position, 2, through the listener.
		pages[2].performClick();
		assertEquals("[2]", reported.toString());
		// recreate() rebuilds the activity from its saved state; the first restored fragment must
		// be an AdFragment.
		assertTrue(c.recreate().get().getSupportFragmentManager().getFragments().get(0) instanceof AdFragment);
	}

	@Test
	public void adPagerPagesFragmentsWithoutIndicators() {
		FragmentActivity a = fragmentActivity();
		M_AdPager pager = pager(a);
		colorFragment first = new colorFragment(R.drawable.a);
		pager.setPagers(a.getSupportFragmentManager(), first, new colorFragment(R.drawable.b));
		ShadowLooper.idleMainLooper();
		pager.setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		// Only the pager is in the frame, so fragment pages get no indicator row.
		assertEquals(1, ((FrameLayout) pager.getParent()).getChildCount());
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// The first page's background must come from the drawable id passed to its constructor.
		assertEquals(R.drawable.a, shadowOf(first.getView().getBackground()).getCreatedFromResId());
	}

	/** A page of M_HomeView, which pages framework fragments. */
	public static class Page extends android.app.Fragment {
	}

	@Test
	public void homeViewShowsTheFirstTabAndSwapsOnCheck() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		M_HomeView home = new M_HomeView(a, attrs);
		a.setContentView(home);
		home.init(100);
		home.setOnCheckedChangeListener((group, index) -> reported.add(index));
		Page one = new Page(), two = new Page();
		home.addItem(0, "一", one);
		home.addItem(0, "二", two);
		ShadowLooper.idleMainLooper();
		assertTrue(home.getChildAt(1) instanceof RadioGroup);
		// At start only the first tab's page is attached.
		assertTrue(one.isAdded());
		assertFalse(two.isAdded());

		RadioGroup tabs = (RadioGroup) home.getChildAt(1);
		// Clicking the second radio must attach its page, detach the first, and report index 1.
		tabs.getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(two.isAdded());
		assertFalse(one.isAdded());
		assertEquals("[1]", reported.toString());
	}

	@Test
	public void homeViewPutsTabsOnTopAndScrollsThemWhenAsked() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		M_HomeView home = new M_HomeView(a, attrs);
		a.setContentView(home);
		// With tabs on top and scrolling on, the tab RadioGroup must sit inside a
		// HorizontalScrollView at child 0, and 120 becomes each tab's width.
		home.init(100, M_HomeView.Gravity_TOP, true, 120);
		home.addItem(0, "一", Gravity.CENTER, new Page());
		HorizontalScrollView row = (HorizontalScrollView) home.getChildAt(0);
		assertEquals(120, ((RadioGroup) row.getChildAt(0)).getChildAt(0).getLayoutParams().width);
	}

	@Test
	public void popButtonTakesTheChosenRowsText() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		M_PopButton button = new M_PopButton(a, attrs);
		a.setContentView(button);
		// android.R.id.text1 is the TextView inside simple_list_item_1 rows; it is the view the
		// button is told to read a chosen row's text from.
		button.init(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, new String[] { "景天", "番杏" }),
				200, 300, android.R.id.text1);
		button.setOnSelectedlistenter((view, position, txt) -> reported.add(position + txt));
		button.performClick();
		// The click must open a PopupWindow; the shadow application keeps the latest one.
		PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		ListView list = (ListView) pop.getContentView();
		// Choosing row 1 must copy its text to the button, close the popup, and report position
		// and text, here recorded as "1番杏".
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals("番杏", button.getText().toString());
		assertFalse(pop.isShowing());
		assertEquals("[1番杏]", reported.toString());
	}

	@Test
	public void tabButtonsReportTheCheckedPosition() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		TabButtons tabs = new TabButtons(a, attrs);
		a.setContentView(tabs);
		tabs.addbutton("一", 100, 50);
		tabs.addbutton("二", 100, 50);
		tabs.addbutton("三", 100, 50);
		tabs.setOnCheckedChangeListener((group, position) -> reported.add(position));
		// check is given positions 2 and 0, and the listener must report those same positions
		// back.
		tabs.check(2);
		assertEquals(2, reported.get(reported.size() - 1));
		tabs.check(0);
		assertEquals(0, reported.get(reported.size() - 1));
	}

	/**
	 * Native graphics mode makes Robolectric decode the real PNG into a drawable.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void colorFragment1ShowsTheImageAtItsUri() throws Exception {
		ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
		FragmentActivity a = c.get();
		// The path is relative to the working directory, so the test must run from the project
		// root.
		File file = new File("src/main/res/drawable/a.png");
		colorFragment1 page = new colorFragment1("file://" + file.getAbsolutePath());
		FrameLayout frame = new FrameLayout(a);
		frame.setId(View.generateViewId());
		a.setContentView(frame);
		// commitNow runs the transaction at once, so the fragment's view exists on the next line.
		a.getSupportFragmentManager().beginTransaction().add(frame.getId(), page).commitNow();
		ImageView image = (ImageView) page.getView();
		assertNotNull(image.getDrawable());
		assertSame(image, frame.getChildAt(0));
		// The fragment restored by recreate() must still show an image, so its uri must come back
		// with it.
		colorFragment1 restored = (colorFragment1) c.recreate().get().getSupportFragmentManager().getFragments().get(0);
		assertNotNull(((ImageView) restored.getView()).getDrawable());
	}
}
