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

    EditText firstInput, secondInput, thirdInput, fourthInput;
    String firstText, secondText, thirdText, fourthText;
    String firstExtraValue, secondExtraValue, thirdExtraValue;
    private Button saveButton;

    @Override
    public void initViews() {
        initTitleBar("个人信息");
        firstInput = findViewById(R.id.et_real_name);
        secondInput = findViewById(R.id.et_card_id);
        thirdInput = findViewById(R.id.et_alipay_no);
        fourthInput = findViewById(R.id.et_city_name);
        saveButton = findViewById(R.id.bt_save_info);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        Intent intent = getIntent();
        firstExtraValue = intent.getStringExtra("schoolAge");
        secondExtraValue = intent.getStringExtra("borrowMoney");
        thirdExtraValue = intent.getStringExtra("creditCard");
    }

    @Override
    public void setEvents() {
        saveButton.setOnClickListener(new InfoSubmitListener(this));
    }

    /**
     * InfoSaveCallback toasts the result. Missing values are sent as "".
     */
    void submitInfo() {
        OkGo.<JddResponse<Boolean>>post("https://api.lending.example:1443/app-api/user/setUserInfo")
                .params("realName", emptyIfNull(firstText))
                .params("cardId", emptyIfNull(secondText))
                .params("alipayNo", emptyIfNull(thirdText))
                .params("cityName", emptyIfNull(fourthText))
                .params("schoolAge", emptyIfNull(firstExtraValue))
                .params("borrowMoney", emptyIfNull(secondExtraValue))
                .params("creditCard", emptyIfNull(thirdExtraValue))
                .execute(new InfoSaveCallback(this, me));
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
