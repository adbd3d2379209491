/*
 * Shows the first apply page: a text view that steps through a fixed set of messages and a button
 * that opens the amount dialog. A TextSwitchThread started in initViews sends message 199 to a
 * TextSwitchHandler every 3 seconds while running is true. The handler advances scrollText.
 * onDestroyView clears running and drops pending messages. When the dialog reports an amount, it
 * is written into the activity's money field and the pager jumps to page 3.
 */
package com.elvoza.jrbt.fragment.test;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.activity.TestApplyForLimitActivity;
import com.elvoza.jrbt.dialog.MyTestDialogFragment;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.view.AutoVerticalScrollTextView;
import com.kongzue.baseframework.interfaces.Layout;

@Layout(R.layout.activity_test_apply_for)
public class TestApplyForFragment extends BFragment {
    /**
     * Holds the fragment made by the last newInstance call.
     */
    @SuppressLint("StaticFieldLeak")
    private static TestApplyForFragment instance;


    AutoVerticalScrollTextView scrollText;
    /**
     * Cycled by TextSwitchHandler using messageIndex modulo the array length.
     */
    String[] messages = {
            "福建厦门王xx成功下款1500元  3分钟前",
            "浙江李x成功下款3000元  2分钟前",
            "北京赵x成功下款7000元  5分钟前",
            "北京陈xx成功下款2000元  4分钟前",
            "深圳汪x成功下款9000元  6分钟前",
            "南昌张xx成功下款4000元  10分钟前"
    };

    int messageIndex = 0;
    /**
     * Set when the views are built and cleared in onDestroyView to end the TextSwitchThread loop.
     */
    boolean running = true;
    @SuppressLint("HandlerLeak")
    Handler handler = new TextSwitchHandler(this);

    @Override
    public void initViews() {
        String entrance = ((TestApplyForLimitActivity) me).entrance;
        scrollText = (AutoVerticalScrollTextView) findViewById(R.id.scrollText);
        ImageView backView = (ImageView) findViewById(R.id.backView);
        Button getAmountButton = (Button) findViewById(R.id.getAmountButton);

        // Set before the thread starts, so a view rebuilt after onDestroyView gets a running loop
        // again.
        running = true;
        new TextSwitchThread(this).start();

        getAmountButton.setOnClickListener(view -> {
            setSellingPoints("身份证认证", "身份证认证");
            MyTestDialogFragment.QueryOptions queryOptions = new MyTestDialogFragment.QueryOptions();
            // The amount becomes the activity's money before the pager moves, so the result pages'
            // callbacks can read it.
            queryOptions.setCallback(amount -> {
                setSellingPoints("身份证认证成功", "身份证认证成功");
                ((TestApplyForLimitActivity) me).money = amount;
                ((TestApplyForLimitActivity) me).viewPager.setCurrentItem(3, false);
            });
            MyTestDialogFragment.newInstance(queryOptions).showSafely(me.getSupportFragmentManager());
        });

        if (TextUtils.isEmpty(entrance)) {
            backView.setVisibility(View.GONE);
        } else {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(v -> {
                me.finish();
            });
        }

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        running = false;
        // Null removes every pending message and callback, so no switch queued before destruction
        // reaches the old views.
        handler.removeCallbacksAndMessages(null);
    }

    public static TestApplyForFragment newInstance() {
        instance = new TestApplyForFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Cleared by the first loop pass and never set again, so a thread started for a rebuilt view
     * waits 3 seconds before its first message.
     */
    boolean firstTick = true;
}
