/*
 * A six-box code entry built in code: a row of bordered TextViews with a transparent numeric
 * EditText laid over it. Every edit runs showCode, which puts one character in each box and blanks
 * the rest, and getPhoneCode reads the hidden EditText directly. showSoftInput focuses that
 * EditText and asks for the keyboard.
 */
package com.elvoza.jrbt.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvoza.jrbt.util.DensityUtil;

/**
 * Verification-code entry: a row of CODE_LENGTH boxes drawn over a transparent EditText that takes
 * the real input, so a tap anywhere on the boxes focuses it. Each box shows one typed digit.
 */
public class PhoneCode extends FrameLayout {
    /**
     * Sets the box count, the input's length cap and the showCode loop together, so all three stay
     * in step.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private EditText codeInput;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Truncates to whole pixels: 1 dp at density 2.75 is 2.75, which becomes 2 px.
     */
    private int dp(float value) {
        return (int) DensityUtil.dpToPx(getContext(), value);
    }

    private void initViews(Context context) {
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            // Zero width with weight 1 splits the row into six equal boxes after the 4 dp margins
            // on each side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(45), 1);
            lp.leftMargin = dp(4);
            lp.rightMargin = dp(4);
            boxLayout.addView(box, lp);
            boxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Transparent and cursorless: the boxes underneath show what it holds.
        codeInput = new EditText(context);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter rejects a seventh digit, so showCode never gets more than six characters.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        codeInput.setBackgroundColor(Color.TRANSPARENT);
        codeInput.setTextColor(Color.TRANSPARENT);
        codeInput.setCursorVisible(false);
        // No long-press menu appears on the invisible field.
        codeInput.setLongClickable(false);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        // Added after the boxes, so it lies on top and receives every tap on the row.
        addView(codeInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // For input "123", boxes 0 to 2 show 1, 2 and 3, and boxes 3 to 5 are cleared.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    /**
     * 获取输入的验证码
     */
    public String getPhoneCode() {
        // Returns the text exactly as typed, which can be shorter than six digits or empty.
        return codeInput.getText().toString();
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public void showSoftInput() {
        // The field must be focusable in touch mode, or requestFocus fails while the device is in
        // touch mode.
        codeInput.setFocusable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.requestFocus();
        // Posted so the keyboard request runs once the view is attached to a focused window.
        codeInput.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(codeInput, InputMethodManager.SHOW_IMPLICIT);
        });
    }
}
