/*
 * A vertical layout holding a fragment container and a row of radio buttons that act as tabs, one
 * tab per framework Fragment. init attaches the container and the tab row, above or below it. It
 * comes before addItem, which reads canScroll and buttonwidth and shows the first fragment in that
 * container. addItem creates a tab and stores its fragment. Checking a tab swaps the shown
 * fragment in the container and reports the tab index to the optional listener. The context must
 * be an Activity, since its fragment manager runs the transactions.
 */
package com.galrotor.controls;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import java.util.ArrayList;

public class M_HomeView extends LinearLayout {
	private RadioGroup group;
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Doubles as the container's id and the base for tab ids: tab n (counting from 0) gets myid +
	 * n + 1, so no tab shares the container's id.
	 */
	private static final int myid = 0x1111FF00;
	private LinearLayout container;
	private Fragment currentFragment;
	private OnCheckedChangeListener changelistener;
	private boolean canScroll;
	private int buttonwidth;

	public void setOnCheckedChangeListener(OnCheckedChangeListener changelistener) {
		this.changelistener = changelistener;
	}

	public M_HomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
		container = new LinearLayout(getContext());
		container.setId(myid);
		group = new RadioGroup(getContext());
		group.setOrientation(RadioGroup.HORIZONTAL);
		group.setOnCheckedChangeListener(new ChangeListener());
	}

	public void init(int groupHeight) {
		init(groupHeight, Gravity_BOTTOM);
	}

	public static final int Gravity_TOP = 0x01;
	public static final int Gravity_BOTTOM = 0x02;

	public void init(int groupHeight, int gravity) {
		init(groupHeight, gravity, false, 0);
	}

	public void init(int groupHeight, int gravity, boolean canScroll, int buttonwidth) {
		this.canScroll = canScroll;
		this.buttonwidth = buttonwidth;
		int index = 1;
		// Any gravity other than Gravity_TOP puts the tab row at child index 1, below the
		// container.
		if (gravity == Gravity_TOP) {
			index = 0;
		}
		// Height 0 with weight 1 lets the container take all the height the tab row leaves.
		addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		View v = group;
		if (canScroll) {
			HorizontalScrollView h = new HorizontalScrollView(getContext());
			h.setHorizontalScrollBarEnabled(false);
			h.addView(group);
			v = h;
		}
		addView(v, index, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, groupHeight));
	}

	public void addItem(int selectorid, String text, Fragment f) {
		addItem(selectorid, text, Gravity.BOTTOM | Gravity.CENTER, f);
	}

	public void addItem(int selectorid, String text, int gravity, Fragment f) {
		RadioButton r = new RadioButton(getContext());
		r.setText(text);
		r.setBackgroundResource(selectorid);
		r.setGravity(gravity);
		r.setClickable(true);
		r.setId(myid + fragments.size() + 1);
		r.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
		if (canScroll) {
			group.addView(r, new RadioGroup.LayoutParams(buttonwidth, LayoutParams.MATCH_PARENT));
		} else {
			group.addView(r, new RadioGroup.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		fragments.add(f);
		if (fragments.size() == 1) {
			FragmentTransaction t = ((Activity) getContext()).getFragmentManager().beginTransaction();
			t.add(myid, f);
			t.commit();
			currentFragment = f;
			// Checking fires ChangeListener, but currentFragment is already f, so no second
			// transaction runs and the outside listener isn't told.
			group.check(myid + 1);
		}

	}

	private class ChangeListener implements OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Example: the third tab has id myid + 3, giving index 2, the position of its fragment
			// in fragments.
			int index = checkedId - myid - 1;
			if (currentFragment != fragments.get(index)) {
				FragmentTransaction t = ((Activity) getContext()).getFragmentManager().beginTransaction();
				t.hide(currentFragment);
				t.replace(myid, fragments.get(index));
				t.commit();
				currentFragment = fragments.get(index);
				if(changelistener!=null){
					changelistener.onCheckedChanged(group, index);
				}
			}
		}
	}

}
