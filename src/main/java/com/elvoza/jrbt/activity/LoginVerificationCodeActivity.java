/*
 * Second login screen. It takes the phone number from the launching intent, shows it, and reads a
 * code from the PhoneCode view. The next button posts phone, code, device token and channel data.
 * VerifyCodeLoginCallback, VerifyCodeCreditInfoCallback and VerifyCodeBusinessTypeCallback then
 * run in that order, the same chain as LoginActivity's but with no invite code. A result of 99
 * from a screen it started is handed back to its caller before it closes.
 */
package com.elvoza.jrbt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.AppHelper;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.util.SpUtils;
import com.elvoza.jrbt.view.PhoneCode;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

@Layout(R.layout.activity_login_verification_code)
public class LoginVerificationCodeActivity extends BActivity {
    private TextView pwdLoginLink;
    private ImageButton nextButton;
    private ImageView closeButton;
    private TextView phoneText;
    private PhoneCode codeInput;
    /**
     * Replaced in initViews by the intent's phone extra, which is null when the extra is absent;
     * that value is then shown and sent as is.
     */
    String phone = "";
    /**
     * Written by VerifyCodeCreditInfoCallback and read by VerifyCodeBusinessTypeCallback.
     */
    boolean isNewUser = false;

    /**
     * code comes from the next-button handler, which has already rejected an empty value.
     */
    private void submitVerifyCode(String code) {
        String deviceToken = SpUtils.getString("cid");
        // When isNull rejects the stored cid token, "0" is sent in its place.
        if (BaseActivity.isNull(deviceToken)) {
            deviceToken = "0";
        }

        // Unlike LoginActivity's request, no a_old parameter is sent.
        OkGo.<JddResponse<Boolean>>post("https://api.example:1443/app-api/user/loginphone").params("phone", this.phone).params("devType", 1).params("code", code).params("devToken", deviceToken).params("channelId", AppHelper.getChannelId(this.me)).params("channelName", AppHelper.getChannelName(this.me)).execute(new VerifyCodeLoginCallback(this, this.me));
    }

    /**
     * Called by VerifyCodeLoginCallback only after a true login reply.
     */
    final void queryCreditInfo() {
        OkGo.get("https://api.example:1443/app-api/user/getUserCreditInfo").execute(new VerifyCodeCreditInfoCallback(this, this.me));
    }

    /**
     * Called by VerifyCodeCreditInfoCallback once isNewUser has been set.
     */
    final void queryBusinessType() {
        OkGo.get("https://api.example:1443/app-api/user/getUserBusinessType").execute(new VerifyCodeBusinessTypeCallback(this, me));
    }

    @Override
    public void initViews() {
        // phone is read before the views are bound, so phoneText can show it below.
        Intent intent = this.getIntent();
        if (intent != null) {
            this.phone = intent.getStringExtra("phone");
        }

        this.nextButton = this.findViewById(R.id.next_ib);
        this.closeButton = this.findViewById(R.id.close_iv2);
        this.phoneText = this.findViewById(R.id.tv_phone);
        this.codeInput = this.findViewById(R.id.et_code);
        this.pwdLoginLink = this.findViewById(R.id.tv_pwd_login);
        this.phoneText.setText(this.phone);
        // The status bar setup made here is released in onDestroy.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 99) {
            // Passing 99 on lets the screen that started this one for request 99 close as well.
            this.setResult(99);
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void setEvents() {
        this.closeButton.setOnClickListener((view) -> {
            // Closing this way sets no result, so the caller stays open.
            this.finish();
        });
        this.nextButton.setOnClickListener((view) -> {
            String code = this.codeInput.getPhoneCode();
            // An empty code only shows a toast and sends nothing.
            if (TextUtils.isEmpty(code)) {
                this.toast("请输入验证码");
            } else {
                this.submitVerifyCode(code);
            }

        });
        this.pwdLoginLink.setOnClickListener((view) -> {
            // jump does not start the password screen for a result, so its outcome never reaches
            // onActivityResult here.
            this.jump(PwdLoginActivity.class);
        });
        // The keyboard is shown for the code view once all listeners are set.
        this.codeInput.showSoftInput();
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }
}
