/*
 * An EditText that draws a grey circle as a clear button on its right side and empties the field
 * when the button is tapped. updateClearIcon runs after every text change and every focus change,
 * and it swaps only the right compound drawable in or out. onTouchEvent treats a release inside
 * the right padding as a clear tap, but only while the icon is shown.
 */
package com.elvoza.jrbt.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.elvoza.jrbt.util.DensityUtil;

/**
 * EditText with a clear button on the right. The button shows while the field has focus and
 * text; tapping it empties the field.
 */
public class CleanableEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public CleanableEditText(Context context) {
        super(context);
        // All three constructors run init, so creation from XML and from code behave alike.
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A small grey dot drawn in code stands for the clear icon.
        int size = (int) DensityUtil.dpToPx(getContext(), 16);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#CCCCCC"));
        circle.setSize(size, size);
        // setCompoundDrawables uses the drawable's own bounds, so without these bounds the circle
        // would not be drawn.
        circle.setBounds(0, 0, size, size);
        clearDrawable = circle;
        // A new field has no focus yet, so this first call leaves the icon hidden.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    /**
     * 有焦点且有内容时显示清除按钮
     */
    private void updateClearIcon() {
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are passed back unchanged; only index 2, the right one,
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Text changes alone don't cover focus, so losing focus hides the icon here and regaining
        // it shows the icon again.
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap released over the clear button (right padding area) empties the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit range covers the drawable and its padding: width 600, right padding 30 and
            // total right padding 78 give x from 522 to 570.
            int left = getWidth() - getTotalPaddingRight();
            int right = getWidth() - getPaddingRight();
            if (event.getX() >= left && event.getX() <= right) {
                // Clearing fires the watcher, which hides the icon because the length is now 0;
                // returning true consumes the release.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
