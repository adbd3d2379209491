/*
 * Credit information screen with two layouts in one activity: a form that posts name, ID card
 * number and phone, and a result panel showing the granted amount. Which layout is visible and
 * which button gets a listener both depend on key. setEvents reads key as initDatas set it, so it
 * must run after initDatas. As on the login screens, a 99/99 result from a child screen is passed
 * back and this screen closes.
 */
package com.elvoza.jrbt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;

/**
 * 信用信息。key 1 (default) shows the form; TestInfoResultCallback reopens this screen with key 2
 * and the granted amount as "money".
 */
@Layout(R.layout.activity_test_information)
public class TestInformationActivity extends BActivity {
    private LinearLayout formLayout;
    private LinearLayout resultLayout;
    private EditText nameInput;
    private EditText idCardInput;
    private EditText phoneInput;
    private Button submitButton;
    private TextView moneyText;
    private Button confirmButton;

    private int key;
    private String money;

    /**
     * All three fields are trimmed before sending; empty fields go out as empty strings, since
     * nothing here checks them.
     */
    void submitCreditInfo() {
        OkGo.<JddResponse<String>>post("https://api.example:1443/app-api/user/queryUserFyy")
                .params("name", nameInput.getText().toString().trim())
                .params("idcard", idCardInput.getText().toString().trim())
                .params("phone", phoneInput.getText().toString().trim())
                .execute(new TestInfoResultCallback(this, me));
    }

    @Override
    public void initViews() {
        initTitleBar("信用信息");
        formLayout = findViewById(R.id.info_form_layout);
        resultLayout = findViewById(R.id.info_result_layout);
        nameInput = findViewById(R.id.et_info_name);
        idCardInput = findViewById(R.id.et_info_id_card);
        phoneInput = findViewById(R.id.et_info_phone);
        submitButton = findViewById(R.id.bt_info_submit);
        moneyText = findViewById(R.id.tv_info_money);
        confirmButton = findViewById(R.id.bt_info_confirm);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Any value other than 2, including a missing extra, shows the form.
        key = getIntent().getIntExtra("key", 1);
        // Used only by the result layout; if the extra is missing, the text view is given null and
        // shows nothing.
        money = getIntent().getStringExtra("money");
        if (key == 2) {
            formLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            moneyText.setText(money);
        } else {
            formLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEvents() {
        // Only the visible layout's button gets a listener; the hidden one has none.
        if (key == 2) {
            confirmButton.setOnClickListener(new ConfirmToMainClickListener(this));
        } else {
            submitButton.setOnClickListener(new TestInfoClickListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 99 is handed on with setResult and this screen closes, so the chain unwinds one
        // more level.
        if (requestCode == 99 && resultCode == 99) {
            setResult(99);
            finish();
        }
    }
}
