/*
 * Robolectric tests of MainActivity, driven through its tab RadioButtons, the back key and
 * onActivityResult. Each test reads the activity's fields fr, code and time directly. The tab
 * helper clicks a radio button and idles the main looper, so work queued by the click has run
 * before the new fragment's view is read.
 */
package com.example.multicapacityProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galrotor.assortment.Multicapacit_assortment;
import com.galrotor.home.Multicapacit_home_page;
import com.galrotor.illustrated_handbook.Multicapacit_illustrated_handbook;
import com.galrotor.manage.Multicapacit_manage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import websites.Web;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void site() throws Exception {
		// Called before each test, so every activity starts from the same Web setup.
		Web.use();
	}

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private View tab(MainActivity a, int radioId) {
		a.findViewById(radioId).performClick();
		// Without idling, fr and its view could still be those of the previous tab.
		ShadowLooper.idleMainLooper();
		return a.fr.getView();
	}

	@Test
	public void startsWithTitleBarAndEachTabShowsItsPage() {
		MainActivity a = start();
		TextView title = (TextView) a.getActionBar().getCustomView();
		assertEquals(a.getString(R.string.app_name), title.getText().toString());
		// The first tab must be checked at start, and its page must be the one shown.
		assertEquals(R.id.radiom1, ((RadioGroup) a.findViewById(R.id.radioGroupMain)).getCheckedRadioButtonId());
		assertTrue(a.fr instanceof Multicapacit_home_page);
		assertNotNull(a.fr.getView().findViewById(R.id.FrameLayoutsy));

		View page = tab(a, R.id.radiom2);
		assertTrue(a.fr instanceof Multicapacit_assortment);
		int[] buttons = { R.id.But1, R.id.But2, R.id.But3, R.id.But4, R.id.But5, R.id.But6, R.id.But7, R.id.But8, R.id.But9 };
		for (int id : buttons) {
			assertTrue(page.findViewById(id) instanceof Button);
		}

		page = tab(a, R.id.radiom3);
		assertTrue(a.fr instanceof Multicapacit_illustrated_handbook);
		int[] grids = { R.id.gridView11, R.id.gridView12, R.id.gridView13, R.id.gridView14, R.id.gridView15,
				R.id.gridView16, R.id.gridView17, R.id.gridView18, R.id.gridView19, R.id.gridView20 };
		for (int id : grids) {
			assertTrue(page.findViewById(id) instanceof GridView);
		}

		page = tab(a, R.id.radiom4);
		assertTrue(a.fr instanceof Multicapacit_manage);
		assertTrue(page.findViewById(R.id.B1) instanceof Button);
		assertTrue(page.findViewById(R.id.B2) instanceof Button);
		assertTrue(page.findViewById(R.id.B3) instanceof Button);

		page = tab(a, R.id.radiom1);
		assertTrue(a.fr instanceof Multicapacit_home_page);
		// Back on the first tab, code must be 1 and the support manager must hold one fragment.
		// Switching tabs must therefore replace the page, not stack pages.
		assertEquals(1, a.code);
		assertTrue(page.isShown());
		assertEquals(1, a.getSupportFragmentManager().getFragments().size());
	}

	private void back(MainActivity a) {
		// Both halves of a press are sent, as a real key sends them.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backOnceToastsAndSecondBackWithinTwoSecondsLeaves() {
		MainActivity a = start();
		back(a);
		// The first press must show this exact toast text and leave the activity open.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		back(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void backAfterMoreThanTwoSecondsToastsAgain() {
		MainActivity a = start();
		// Moving time 2.5 s back puts the earlier press outside the two-second window, so this
		// press must count as a first one again.
		a.time = System.currentTimeMillis() - 2500;
		back(a);
		assertFalse(a.isFinishing());
		// Exactly one toast and no finish: the press was treated as a first press.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void resultChecksItsTabWithoutRebuildingTheFragment() {
		MainActivity a = start();
		Object shown = a.fr;
		RadioGroup group = (RadioGroup) a.findViewById(R.id.radioGroupMain);
		int[] tabs = { R.id.radiom1, R.id.radiom2, R.id.radiom3, R.id.radiom4 };
		// Code n must check tabs[n - 1]; code 3 should check radiom3. Counting down ends on
		// radiom1, the tab the activity started on.
		for (int code = 4; code >= 1; code--) {
			a.onActivityResult(code, 0, null);
			ShadowLooper.idleMainLooper();
			assertEquals(tabs[code - 1], group.getCheckedRadioButtonId());
			// The same fragment object every time shows the result only checks a tab and does not
			// rebuild the page.
			assertSame(shown, a.fr);
		}
		// The listener is back: a click on a tab changes the page again.
		tab(a, R.id.radiom3);
		assertTrue(a.fr instanceof Multicapacit_illustrated_handbook);
	}
}
