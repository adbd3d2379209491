/*
 * A text switcher that cycles between two single-line TextViews made by makeView. The constructor
 * builds the two slide animations, next() installs them, and setText writes into the hidden view
 * and switches to it, which plays whatever animations are installed at that moment.
 */
package com.elvoza.jrbt.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One-line notice ticker. next() arms a slide-up animation, so the following setText moves the old
 * line up and out while the new one comes in from below; before the first next() setText switches
 * without animation.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Length in milliseconds of both the incoming and the outgoing slide.
     */
    private static final long ANIM_DURATION = 500;

    private Animation inUp;
    private Animation outUp;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory must come first: it asks makeView for the two children that setText
        // alternates between.
        setFactory(this);
        // The new line starts one line height below and ends in place; the old one leaves upwards.
        inUp = createAnim(1.0f, 0.0f);
        outUp = createAnim(0.0f, -1.0f);
    }

    /**
     * Offsets are fractions of the view's own height, so 1.0 is exactly one line below and -1.0
     * exactly one line above.
     */
    private Animation createAnim(float fromY, float toY) {
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    /**
     * 向上滚动：下一次 setText 时旧文字向上滑出，新文字从下方滑入
     */
    public void next() {
        // Identity checks make repeated next() calls leave the installed animations untouched.
        if (getInAnimation() != inUp) {
            setInAnimation(inUp);
        }
        if (getOutAnimation() != outUp) {
            setOutAnimation(outUp);
        }
    }

    /**
     * Puts the text on the hidden line and shows it, animated once next() has run. The index comes
     * from getDisplayedChild/setDisplayedChild, so the shown line is always getCurrentView().
     */
    @Override
    public void setText(CharSequence text) {
        // With two children the index alternates: shown child 0 gives 1, and shown child 1 gives
        // (1+1)%2 = 0.
        int nextIndex = (getDisplayedChild() + 1) % getChildCount();
        ((TextView) getChildAt(nextIndex)).setText(text);
        setDisplayedChild(nextIndex);
    }

    @Override
    public View makeView() {
        // Each line fills the switcher, so a slide of one self height moves it exactly the
        // switcher's height.
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }
}
