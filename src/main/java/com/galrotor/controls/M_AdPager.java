/*
 * A ViewPager that shows a set of views or fragments as pages. For views, it also adds a row of
 * radio buttons under the pager as a page indicator. setButtonBackground stores the look of the
 * indicator buttons. setPagers then builds the indicator in the parent FrameLayout and an adapter
 * that wraps each view in an AdFragment. The page-change listener keeps the checked indicator
 * button in step with the current page, and a tap on a view page is forwarded with its index to
 * the registered AdClickListenter.
 */
package com.galrotor.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class M_AdPager extends ViewPager {
	private int selectorId;
	private int width, height;
	/**
	 * Base id for the indicator buttons: button i gets myid + i, so page 2 maps to myid + 2.
	 */
	private static final int myid = 0x11110000;
	private RadioGroup buttonGroup;
	private FragmentPagerAdapter adapter;
	private AdClickListenter onClickListenter;

	public M_AdPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageChangeListener(new OnPageChange());
	}

	public void setButtonBackground(int selectorId, int width, int height) {
		this.selectorId = selectorId;
		this.width = width;
		this.height = height;
	}

	private void setButtonGroup(int count) {
		// The pager must sit directly inside a FrameLayout, since the indicator is added to that
		// parent; selectorId, width and height must already be set by setButtonBackground, as the
		// loop reads them.
		FrameLayout parent = (FrameLayout) this.getParent();
		buttonGroup = new RadioGroup(getContext());
		buttonGroup.setOrientation(RadioGroup.HORIZONTAL);
		for (int i = 0; i < count; i++) {
			RadioButton button = new RadioButton(getContext());
			button.setBackgroundResource(selectorId);
			button.setId(myid + i);
			// Not clickable, so the indicator only follows paging and can't change the page.
			button.setClickable(false);
			button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
			buttonGroup.addView(button, new RadioGroup.LayoutParams(width,
					height));
		}
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 100, Gravity.CENTER
						| Gravity.BOTTOM);
		buttonGroup.setLayoutParams(lp);
		parent.addView(buttonGroup);
		// Marks the first button, matching page 0 before any swipe.
		buttonGroup.check(myid);
	}

	public void setPagers(FragmentManager m, final View... vs) {
		setButtonGroup(vs.length);
		adapter = new FragmentPagerAdapter(m) {

			@Override
			public int getCount() {
				return vs.length;
			}

			@Override
			public Fragment getItem(int position) {
				// The listener field is read at tap time, so setOnClickListenter may be called
				// before or after setPagers.
				vs[position].setOnClickListener(new onclick(vs[position],
						position));
				return new AdFragment(vs[position]);
			}
		};
		this.setAdapter(adapter);
	}

	public void setPagers(FragmentManager m, final Fragment... vs) {
		adapter = new FragmentPagerAdapter(m) {

			@Override
			public int getCount() {
				return vs.length;
			}

			@Override
			public Fragment getItem(int position) {
				return vs[position];
			}
		};
		this.setAdapter(adapter);
	}

	private class onclick implements OnClickListener {
		View v;
		int pos;

		public onclick(View v, int pos) {
			this.v = v;
			this.pos = pos;
		}

		@Override
		public void onClick(View v) {
			if (onClickListenter != null) {
				onClickListenter.onClick(v, pos);
			}
		}

	}

	private class OnPageChange implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Fragment pages have no indicator group
			if (buttonGroup != null) {
				buttonGroup.check(myid + position);
			}
		}

	}

	public void setOnClickListenter(AdClickListenter onClickListenter) {
		this.onClickListenter = onClickListenter;
	}

}
