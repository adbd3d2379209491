/*
 * Shows the real-name authentication page, whose next button follows the agreement checkbox and
 * whose back view closes the hosting activity. Views are looked up in initViews and listeners
 * attached in initDatas, which uses those fields and so needs initViews to have run first.
 */
package com.elvoza.jrbt.fragment.test;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.util.BFragment;
import com.kongzue.baseframework.interfaces.Layout;

@Layout(R.layout.fragment_test_real_name_authentication)
public class RealNameAuthenticationFragment extends BFragment {

    /**
     * Holds the fragment made by the last newInstance call; each call replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    private static RealNameAuthenticationFragment instance;

    public static RealNameAuthenticationFragment newInstance() {
        instance = new RealNameAuthenticationFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    private CheckBox agreeCheckBox;
    private Button nextButton;
    private ImageView backView;

    @Override
    public void initViews() {
        agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);
        nextButton = (Button) findViewById(R.id.nextButton);
        backView = (ImageView) findViewById(R.id.backView);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas() {
        // The next button is enabled only while the box is checked; its state before the first
        // change comes from the layout.
        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        });
        // Finishes the whole hosting activity, not just this page.
        backView.setOnClickListener(view -> {
            me.finish();
        });
    }
}
