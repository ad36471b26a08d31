/*
 * Shows a horizontally scrolling row of radio buttons inside one horizontal RadioGroup, with the
 * scroll bar hidden. Each button added gets the id 1200000000 plus a running count, and the check
 * handler turns that id back into the button's position before passing it to the caller's
 * listener. Style, text style, colour and background are read only when a button is created, so
 * they must be set before the addbutton calls they should affect.
 */
package calnono;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class TabButtons extends HorizontalScrollView implements RadioGroup.OnCheckedChangeListener {
    RadioGroup radioGroup;
    public RadioGroup.OnCheckedChangeListener listener;
    Drawable background;
    int color;
    private int buttonStyle = 0, TextStyle = 0;
    int buttonCount = 0;
    public TabButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        this.addView(radioGroup);
    }

    public void setStyle(int resid) {
        buttonStyle = resid;
    }

    public void setTextStyle(int resid) {
        TextStyle = resid;
    }

    public void check(int index) {
        // The index is the child position in the group, which matches the order of addbutton
        // calls.
        int id = radioGroup.getChildAt(index).getId();
        System.out.println("id:"+id);
        radioGroup.check(id);
    }

    @Override
    public void setBackground(Drawable background) {
        // Overridden to store the drawable for later buttons rather than apply it to this scroll
        // view.
        this.background = background;
    }

    /**
     * 设置背景色 透明的设为0
     * @param color
     */
    public void color(int color){
        this.color=color;
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        this.listener = listener;
        // The group reports to this object, which translates the id before calling the stored
        // listener.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String num = checkedId + "";
        // The last four digits of the id give the index, e.g. 1200000003 becomes "0003", which
        // parses to 3.
        int index = Integer.valueOf(num.substring(num.length() - 4));
        listener.onCheckedChanged(group, index);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void addbutton(String txt, int width, int height) {

        RadioButton r = new RadioButton(this.getContext());
        r.setLayoutParams(new RadioGroup.LayoutParams(width,height));
        r.setGravity(Gravity.CENTER);
        // The base ends in four zeros, so the index fits the last four digits; the count rises
        // after use.
        r.setId(1200000000 + buttonCount++);
        // This empty drawable takes the place of the radio circle, so only the text and background
        // show.
        r.setButtonDrawable(new Drawable() {
            @Override
            public void draw(Canvas canvas) {

            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                return 0;
            }
        });
        r.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        r.setBackground(background);
        // Each later background call replaces the previous one: a colour other than 0 replaces the
        // drawable, and a style above zero takes precedence.
        if (color != 0) {
            r.setBackgroundColor(color);
        }
        if (buttonStyle > 0) {
            r.setBackgroundResource(buttonStyle);
        }
        if (TextStyle > 0) {
            r.setTextAppearance(getContext(), TextStyle);
        }

        r.setText(txt);
        radioGroup.addView(r);
    }
}
