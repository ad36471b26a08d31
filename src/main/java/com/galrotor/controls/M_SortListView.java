/*
 * A frame layout that lists strings sorted by a letter key, with a letter side bar on the right
 * and a centered letter popup. setAdapter turns each string into a SortModel, sorts the list with
 * PinyinComparator and hands it to a SortAdapter. Touching a letter on the side bar asks the
 * adapter for the first position in that section and scrolls the list there. The style setters
 * change the side bar and the popup after construction.
 */
package com.galrotor.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class  M_SortListView extends FrameLayout{
	private ListView sortListView=new ListView(getContext());
	private SortSideBar sideBar;
	private TextView dialog;
	public SortAdapter adapter;
	public List<SortModel> SourceDateList;
	public void setOnItemClickListener(OnItemClickListener listener){
		sortListView.setOnItemClickListener(listener);
	}
	public M_SortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addView(sortListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		sideBar= new SortSideBar(getContext());
	    // Sizes here are pixels: the side bar defaults to 30 wide and the letter popup below to 80
	    // by 80.
	    addView(sideBar,new LayoutParams(30, LayoutParams.MATCH_PARENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		dialog = new TextView(getContext());
		dialog.setGravity(Gravity.CENTER);
		dialog.setTextColor(Color.WHITE);
		dialog.setTextSize(30);
		dialog.setVisibility(View.INVISIBLE);
		dialog.setBackgroundResource(R.drawable.show_head_toast_bg);//在中间显示的背景
		addView(dialog,new LayoutParams(80,80,Gravity.CENTER));
		sideBar.setTextView(dialog);
		sideBar.setOnTouchingLetterChangedListener(new SortSideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// Before setAdapter there are no items to scroll to. A result of -1 means no item
				// has that letter.
				if (adapter == null) {
					return;
				}
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					sortListView.setSelection(position);
				}
			}
		});
	}
	public void setDialogStyle(int TextColor,int TextSize,int BackgroundResourceId,int width,int height){
		dialog.setTextColor(TextColor);
		dialog.setTextSize(TextSize);
		dialog.setBackgroundResource(BackgroundResourceId);
		dialog.setLayoutParams(new LayoutParams(width,height,Gravity.CENTER));
	}
	public void setSideBarStyle(int SelectedColor,int DeselectedColor,int BackgroundColor,int TextSize,int width){
		sideBar.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		sideBar.setSideBarStyle(SelectedColor, DeselectedColor, BackgroundColor, TextSize);
	}	
	public void setAdapter(String[] data){
		setAdapter(data,0,0,0,0,0,0);
	}
	public void setAdapter(String[] data,int Title_TextColor,int Title_TextSize,int Title_BackgroundColor,int TextColor,int TextSize,int BackgroundColor){
		SourceDateList = filledData(data);
		Collections.sort(SourceDateList, new PinyinComparator());
		adapter = new SortAdapter(getContext(), SourceDateList);
		// A zero title text color skips styling, so setAdapter(data), which passes all zeros,
		// leaves the adapter's item style untouched; the other five values only count when this
		// one is nonzero.
		if(Title_TextColor!=0){
			adapter.setItemStyle(Title_TextColor,Title_TextSize,Title_BackgroundColor,TextColor,TextSize,BackgroundColor);
		}
		sortListView.setAdapter(adapter);
	}
	private List<SortModel> filledData(String[] data) {
		List<SortModel> mSortList = new ArrayList<SortModel>();
		for (int i = 0; i < data.length; i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(data[i]);
			// The spelling must have at least one character for substring(0, 1).
			String pinyin = SortCharacterParser.getInstance().getSpelling(data[i]);
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// Only a first letter A to Z becomes the section key; a string whose spelling starts
			// with anything else, such as a digit, goes under "#".
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}

			mSortList.add(sortModel);
		}
		return mSortList;

	}
}
