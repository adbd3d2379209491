/*
 * Collects personal details and posts them, with three values passed in by the caller, in a single
 * request. initViews binds the four inputs and the save button, initDatas copies the caller's
 * extras into fields, and setEvents gives the click to InfoSubmitListener. submitInfo reads only
 * the seven String fields, never the EditTexts, so the listener must fill the four input fields
 * before it calls submitInfo.
 */
package com.elvoza.jrbt.fragment.my;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;

/**
 * 个人信息：真实姓名、身份证号、支付宝账号、所在城市，plus the extras "schoolAge", "borrowMoney" and
 * "creditCard" handed in by the caller. InfoSubmitListener collects the inputs and calls submitInfo.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_info)
public class InfoActivity extends BActivity {

    EditText realNameInput, cardIdInput, alipayNoInput, cityNameInput;
    /**
     * Written by InfoSubmitListener, not by this class; until then they are null and go out as
     * empty strings.
     */
    String realName, cardId, alipayNo, cityName;
    String schoolAge, borrowMoney, creditCard;
    private Button saveButton;

    @Override
    public void initViews() {
        initTitleBar("个人信息");
        realNameInput = findViewById(R.id.et_real_name);
        cardIdInput = findViewById(R.id.et_card_id);
        alipayNoInput = findViewById(R.id.et_alipay_no);
        cityNameInput = findViewById(R.id.et_city_name);
        saveButton = findViewById(R.id.bt_save_info);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        Intent intent = getIntent();
        schoolAge = intent.getStringExtra("schoolAge");
        borrowMoney = intent.getStringExtra("borrowMoney");
        creditCard = intent.getStringExtra("creditCard");
    }

    @Override
    public void setEvents() {
        saveButton.setOnClickListener(new InfoSubmitListener(this));
    }

    /**
     * InfoSaveCallback toasts the result. Missing values are sent as "".
     */
    void submitInfo() {
        // All seven values go out as form parameters of one POST, and InfoSaveCallback receives
        // both this activity and me.
        OkGo.<JddResponse<Boolean>>post("https://api.lending.example:1443/app-api/user/setUserInfo")
                .params("realName", emptyIfNull(realName))
                .params("cardId", emptyIfNull(cardId))
                .params("alipayNo", emptyIfNull(alipayNo))
                .params("cityName", emptyIfNull(cityName))
                .params("schoolAge", emptyIfNull(schoolAge))
                .params("borrowMoney", emptyIfNull(borrowMoney))
                .params("creditCard", emptyIfNull(creditCard))
                .execute(new InfoSaveCallback(this, me));
    }

    /**
     * Maps only null to ""; blank or whitespace strings pass through unchanged.
     */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
