/*
 * A button that opens a drop-down list in a popup when tapped and, when a row is picked, takes
 * that row's text as its own label. init must run before the first tap, as it creates the ListView
 * the popup shows. A new PopupWindow is built on each tap. The item handler dismisses it and
 * passes the row, its position and its text to the optional PopSelectedListenter.
 */
package com.galrotor.controls;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class M_PopButton extends Button {
	private PopupWindow pop;
	private ListView listView;
	private int width;
	private int height;
	private int clickviewid;
	private PopSelectedListenter selectedlistenter;

	public void setOnSelectedlistenter(PopSelectedListenter selectedlistenter) {
		this.selectedlistenter = selectedlistenter;
	}

	public M_PopButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnClickListener(new btclick());
	}

	public void init(ListAdapter adapter, int width, int height, int clickviewid) {
		listView = new ListView(getContext());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new itemclick());
		this.width = width;
		this.height = height;
		this.clickviewid = clickviewid;
	}

	private class btclick implements OnClickListener {

		@Override
		public void onClick(View v) {
			pop = new PopupWindow(listView, width, height);
			pop.setFocusable(true);
			pop.setBackgroundDrawable(new PaintDrawable(0x0000FFFF));
			pop.showAsDropDown(M_PopButton.this);
		}
	}

	private class itemclick implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Each row view must contain a TextView with the id given to init.
			TextView t = (TextView) view.findViewById(clickviewid);
			String txt = t.getText().toString();
			setText(txt);
			pop.dismiss();
			if (selectedlistenter != null) {
				selectedlistenter.onPopItemClick(view, position, txt);
			}

		}
	}
}
