/*
 * Draws the 27 entries of letters in equal horizontal bands down its height and maps a touch's y
 * position to one band. choose holds the band under the finger, or -1 when there is none. onDraw
 * colours that band with selectedColor. onTouchEvent changes choose and notifies the listener and
 * the TextView only when the band changes, and up or cancel resets it.
 */
package com.galrotor.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Bar of the letters A to Z and #. A touch picks the letter under the finger, shows it in the
 * given TextView and tells the listener; lifting the finger hides the TextView again.
 */
public class SortSideBar extends View {
	static final String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private OnTouchingLetterChangedListener listener;
	private TextView textView;
	/**
	 * -1 matches no band index, so nothing is drawn selected.
	 */
	private int choose = -1;
	private int selectedColor = Color.BLUE, deselectedColor = Color.DKGRAY;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public SortSideBar(Context context) {
		super(context);
		// Centred alignment lets x be the middle of the width when drawing.
		paint.setTextSize(20);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	public void setSideBarStyle(int selectedColor, int deselectedColor, int backgroundColor, int textSize) {
		this.selectedColor = selectedColor;
		this.deselectedColor = deselectedColor;
		setBackgroundColor(backgroundColor);
		paint.setTextSize(textSize);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = (float) getHeight() / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == choose ? selectedColor : deselectedColor);
			// ascent is negative, so subtracting (ascent + descent) / 2 moves the baseline down
			// until the glyphs' middle sits on the band's middle.
			canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			invalidate();
			// Returning true keeps this view receiving the rest of the gesture.
			return true;
		}
		// Fraction of the height times 27: with height 540 and y 270 the index is 13, 'N'. The
		// cast truncates toward zero, so a y just above the top still gives 0. Indexes of 27 and
		// up, and those below zero, are ignored.
		int index = (int) (event.getY() / getHeight() * letters.length);
		if (index != choose && index >= 0 && index < letters.length) {
			choose = index;
			if (listener != null) {
				listener.onTouchingLetterChanged(letters[index]);
			}
			if (textView != null) {
				textView.setText(letters[index]);
				textView.setVisibility(View.VISIBLE);
			}
			invalidate();
		}
		return true;
	}
}
