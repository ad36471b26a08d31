/*
 * Feeds a list of SortModel entries to a list view and builds each row in code as a vertical pair:
 * a letter header above a name. The SectionIndexer methods use the first char of an entry's sort
 * letters as its section number. getView calls both of them to decide whether a row opens its
 * letter group, so the list must already be sorted, as PinyinComparator does, for headers to fall
 * on group starts. setItemStyle swaps the six style values and redraws the list.
 */
package com.galrotor.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of the sorted list. The first item of each letter shows that letter as a header above
 * its name; the views are built in code.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	private List<SortModel> list;
	/**
	 * Default style until setItemStyle is called; the sizes go to TextView.setTextSize, which
	 * reads them as scaled pixels.
	 */
	private int titleTextColor = Color.DKGRAY, titleTextSize = 14, titleBackgroundColor = Color.LTGRAY;
	private int textColor = Color.BLACK, textSize = 16, backgroundColor = Color.TRANSPARENT;

	public SortAdapter(Context context, List<SortModel> list) {
		this.context = context;
		// The list is held as given, so later changes to it show only after notifyDataSetChanged.
		this.list = list;
	}

	public void setItemStyle(int titleTextColor, int titleTextSize, int titleBackgroundColor,
			int textColor, int textSize, int backgroundColor) {
		this.titleTextColor = titleTextColor;
		this.titleTextSize = titleTextSize;
		this.titleBackgroundColor = titleBackgroundColor;
		this.textColor = textColor;
		this.textSize = textSize;
		this.backgroundColor = backgroundColor;
		// Makes the attached list view rebuild its rows, so the new colours and sizes reach rows
		// already on screen.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused: each call builds a fresh row, so it always carries the
		// current style.
		LinearLayout item = new LinearLayout(context);
		item.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(context);
		title.setTextColor(titleTextColor);
		title.setTextSize(titleTextSize);
		title.setBackgroundColor(titleBackgroundColor);
		title.setPadding(10, 2, 10, 2);
		TextView name = new TextView(context);
		name.setTextColor(textColor);
		name.setTextSize(textSize);
		name.setBackgroundColor(backgroundColor);
		name.setPadding(10, 10, 10, 10);
		SortModel model = list.get(position);
		// Only the first item of its letter carries the header.
		if (position == getPositionForSection(getSectionForPosition(position))) {
			title.setText(model.getSortLetters());
		} else {
			// Example with letters D, D, E: row 1 has section 'D', whose first position is 0, not
			// 1, so its header is GONE and takes no space.
			title.setVisibility(View.GONE);
		}
		name.setText(model.getName());
		item.addView(title);
		item.addView(name);
		return item;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * The first position whose sort letter is the character section, or -1 when none has it.
	 */
	@Override
	public int getPositionForSection(int section) {
		// Linear scan from the top, so the result is the first match; the char is compared to the
		// int section by its char code, so 'F' and 70 name the same section.
		for (int i = 0; i < getCount(); i++) {
			if (list.get(i).getSortLetters().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Only the first char counts, and charAt(0) throws on an empty sort-letters string.
		return list.get(position).getSortLetters().charAt(0);
	}
}
