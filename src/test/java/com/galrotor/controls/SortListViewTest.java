/*
 * Robolectric tests of M_SortListView, run through the sortlistview example activity and on its
 * own. They read its children by index: 0 is the ListView, 1 the side bar and 2 the letter
 * TextView. They also read its SourceDateList and adapter fields. names joins each entry's sort
 * letter to its name, so one expected list shows both the order and the letter each name got.
 * touch presses the middle of a letter's band on the bar.
 */
package com.galrotor.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import test.sortlistview;

@RunWith(RobolectricTestRunner.class)
public class SortListViewTest {

	private M_SortListView start() {
		sortlistview a = Robolectric.buildActivity(sortlistview.class).setup().get();
		return (M_SortListView) a.findViewById(R.id.SortListView);
	}

	private static List<String> names(M_SortListView h) {
		List<String> names = new ArrayList<String>();
		for (SortModel m : h.SourceDateList) {
			names.add(m.getSortLetters() + m.getName());
		}
		return names;
	}

	@Test
	public void exampleShowsItsNamesSortedWithLetterHeadersInItsStyle() {
		M_SortListView h = start();
		// Both identical F entries appear, so duplicates are kept.
		assertEquals("[D的张三, D得分, E二等功, F发送到, F发送到, G过河, S撒大哥, S收费]", names(h).toString());
		ListView list = (ListView) h.getChildAt(0);
		LinearLayout first = (LinearLayout) list.getAdapter().getView(0, null, list);
		TextView header = (TextView) first.getChildAt(0);
		TextView name = (TextView) first.getChildAt(1);
		assertEquals("D", header.getText().toString());
		assertEquals(View.VISIBLE, header.getVisibility());
		// Red, dark blue and green all differ from SortAdapter's defaults, so the example's style
		// reached the rows.
		assertEquals(Color.RED, header.getCurrentTextColor());
		assertEquals(0xFF000088, ((ColorDrawable) header.getBackground()).getColor());
		assertEquals(Color.GREEN, name.getCurrentTextColor());
		// Row 1 also files under D, so its header is hidden.
		assertEquals(View.GONE, ((LinearLayout) list.getAdapter().getView(1, null, list)).getChildAt(0).getVisibility());

		// With letters D, D, E, F, … the first F is at index 3. No entry files under Z, so the
		// lookup gives -1.
		assertEquals(3, h.adapter.getPositionForSection('F'));
		assertEquals(-1, h.adapter.getPositionForSection('Z'));
	}

	@Test
	public void namesOutsideTheAlphabetGoLastAndZeroTitleColourKeepsTheDefaultStyle() {
		M_SortListView h = start();
		// Names starting with a digit or '#' file under '#' and sort after every letter. "aloe"
		// files under upper-case A.
		h.setAdapter(new String[] { "9号", "仙人掌", "aloe", "#1" });
		assertEquals("[Aaloe, X仙人掌, #9号, ##1]", names(h).toString());
		ListView list = (ListView) h.getChildAt(0);
		TextView header = (TextView) ((LinearLayout) list.getAdapter().getView(0, null, list)).getChildAt(0);
		// After setAdapter, the first header no longer carries the red title colour.
		assertTrue(header.getCurrentTextColor() != Color.RED);
	}

	private static void touch(View bar, int action, int letter) {
		// Middle of a band: y = (letter + 0.5) * height / 27. With height 540, letter 25 gives y =
		// 510, inside band 25, 'Z'.
		float y = (letter + 0.5f) * bar.getHeight() / SortSideBar.letters.length;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getWidth() / 2f, y, 0));
		// Idling runs queued main-thread work, such as a scroll, before the caller's asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void touchingALetterShowsItAndScrollsToItsFirstItem() {
		M_SortListView h = start();
		String[] many = new String[30];
		for (int i = 0; i < 30; i++) {
			// Names 0 to 14 file under A and 15 to 29 under Z, giving two groups of 15.
			many[i] = (i < 15 ? "阿" : "张") + i;
		}
		h.setAdapter(many);
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) h.getChildAt(0);
		View bar = h.getChildAt(1);
		TextView dialog = (TextView) h.getChildAt(2);
		assertEquals(50, bar.getWidth());
		assertEquals(Color.YELLOW, ((ColorDrawable) bar.getBackground()).getColor());
		assertEquals(Color.RED, dialog.getCurrentTextColor());
		assertEquals(60, dialog.getLayoutParams().width);

		touch(bar, MotionEvent.ACTION_DOWN, 25);
		assertEquals("Z", dialog.getText().toString());
		assertEquals(View.VISIBLE, dialog.getVisibility());
		// Touching Z must bring Z's first entry, index 15, to the top of the list.
		assertEquals(15, list.getFirstVisiblePosition());

		touch(bar, MotionEvent.ACTION_MOVE, 1);
		assertEquals("B", dialog.getText().toString());
		// No entry files under B, so the letter shows but the list stays where it was.
		assertEquals(15, list.getFirstVisiblePosition());

		touch(bar, MotionEvent.ACTION_MOVE, 0);
		assertEquals(0, list.getFirstVisiblePosition());

		// Lifting the finger must hide the letter view again.
		touch(bar, MotionEvent.ACTION_UP, 0);
		assertEquals(View.INVISIBLE, dialog.getVisibility());
	}

	@Test
	public void touchingTheBarBeforeAnyDataShowsTheLetterOnly() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		M_SortListView h = new M_SortListView(a, Robolectric.buildAttributeSet().build());
		a.setContentView(h);
		ShadowLooper.idleMainLooper();
		// With no data yet, the touch must still show its letter without throwing.
		touch(h.getChildAt(1), MotionEvent.ACTION_DOWN, 2);
		assertEquals("C", ((TextView) h.getChildAt(2)).getText().toString());
	}
}
