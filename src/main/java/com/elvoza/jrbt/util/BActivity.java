/*
 * Abstract base activity that provides a title bar, a send-code button countdown, phone validation
 * and three network calls. sendSmsCode, recordClick and fetchUserInfo each post through OkGo and
 * hand the reply to a callback in this package. UserInfoCallback ends by calling the overridable
 * onUserLoaded. initTitleBar must run after the layout is set, because it calls findViews before
 * wiring the back button.
 */
package com.elvoza.jrbt.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.constant.jsonbean.User;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.webview.WebActivity;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.lzy.okgo.OkGo;

import java.util.regex.Pattern;

@NavigationBarBackgroundColor(a = 225, b = 223, g = 223, r = 224)
public abstract class BActivity extends BaseActivity {

    /**
     * Filled by findViews; null until then, or when the layout lacks that id.
     */
    TextView titleView;// 标题栏中间的标题
    TextView subtitleView;
    RelativeLayout headerLayout;// 最上面的标题栏

    protected ImageView backButton, secondaryImage;
    /**
     * 60 means idle; startSmsCountdown counts it down and restores 60 when a run ends.
     */
    public int countdownTime = 60;

    /**
     * Each call is one step, so the caller must repeat it. From 60 the first call only disables
     * the button and drops to 59. Later calls show 59s down to 1s; the value is then 0, and the
     * next call resets everything, giving 61 calls per cycle.
     */
    @SuppressLint("SetTextI18n")
    public void startSmsCountdown(TextView sendCodeBtn){
        if(countdownTime>0){
            setCodeButtonState(sendCodeBtn,false);
            if(countdownTime<60){
                sendCodeBtn.setText("已发送"+countdownTime+"s");
            }
            countdownTime--;
        }else{
            // The text is restored before enabling because setCodeButtonState only enables a
            // button whose label has exactly five characters.
            sendCodeBtn.setText("发送验证码");
            setCodeButtonState(sendCodeBtn,true);
            countdownTime=60;
        }
    }

    /**
     * SmsCodeCallback reports the result through toast.
     */
    public void sendSmsCode(String phone,String smsType){
        OkGo.<JddResponse<Boolean>>post("https://api.example:1443/app-api/sms/sendcode").params("mobile",phone).params("type",smsType).execute(new SmsCodeCallback(this,me));
    }

    public void recordClick(String elementName,String elementDescription){
        OkGo.<JddResponse<String>>post("https://api.example:1443/app-api/user/clickHistory")
                .params("name",elementName)
                .params("content",elementDescription)
                .execute(new ClickTrackCallback(this,me));
    }

    public boolean checkPhoneNumber(String phoneNumber) {
        // Null, empty or shorter input is rejected without calling toast. Only a pattern mismatch
        // shows enter_right_phone.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
            return false;
        }
        // The whole string must match: an optional plus sign with digits, then 1, one of 3, 4, 5,
        // 7 or 8, and nine more digits, so a bare number is 11 digits.
        if (!Pattern.matches("(\\+\\d+)?1[34578]\\d{9}$",phoneNumber)) {
            toast(getString(R.string.enter_right_phone));
            return false;
        }
        return true;
    }

    /**
     * 初始化标题
     *
     * @param title 中间的标题
     */
    public void initTitleBar(String title){
        // Failures such as a missing back button view are caught and printed, so the screen opens
        // without a back handler instead of crashing.
        try {
            findViews();
            if(title!=null){
                titleView.setText(title);
            }
            backButton.setOnClickListener(new FinishClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动结果。
     *
     * @param requestCode 请求代码
     * @param resultCode 结果代码
     * @param data 数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 with RESULT_OK refreshes the user.
        switch (requestCode){
            case 2000:
                if (resultCode == Activity.RESULT_OK){
                    fetchUserInfo();
                }
                break;
        }
    }

    /**
     * 活动开始。
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    public void fetchUserInfo(){
        // Unless "Login" is stored as true, no request is sent and onUserLoaded is never called.
        if (!SpUtils.hasKey("Login")) return;
        OkGo.<JddResponse<User>>get("https://api.example:1443/app-api/user/getuserinfo").execute(new  UserInfoCallback(this,me));
    }

    /**
     * Empty hook; UserInfoCallback calls it after storing the UserId.
     */
    public void onUserLoaded(User userInfo) { }

    public void findViews(){
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        backButton = (ImageView) findViewById(R.id.backButton);
        secondaryImage = (ImageView) findViewById(R.id.secondaryImage);
    }

    public void setCodeButtonState(TextView codeButton,boolean enable){//设置发送验证码按钮的状态
        // 只有按钮文字恢复为5个字（“发送验证码”）时才可点击
        if(enable&&codeButton.getText().toString().length()==5){
            codeButton.setEnabled(true);
        }else{
            codeButton.setEnabled(false);
        }
    }

    /**
     * Falls back to "1.0.0" only when the package lookup throws.
     */
    public static String getAppVersionName(Context ctx) {
        String versionName = "1.0.0";
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void applyButtonStyle(Button button, String... watchEdits) {
        try {
            // The button starts enabled and is disabled if isNull returns true for any argument. With
            // no arguments it stays enabled.
            button.setBackgroundResource(R.drawable.button_couldpress);
            button.setEnabled(true);
            button.setTextColor(0xFFFFFFFF);

            // Any one failing argument leaves the button disabled; later arguments never re-enable
            // it.
            for (String watchEdit : watchEdits) {
                if (isNull(watchEdit)) {
                    button.setBackgroundResource(R.drawable.button_shape_outline);
                    button.setTextColor(0xFFD7D7D7);
                    button.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openWebPage(String title, String url) {
        Intent intent = new Intent(me, WebActivity.class);
        // The title travels under the extra key name and the address under url.
        intent.putExtra("url", url);
        intent.putExtra("name", title);
        startActivity(intent);
    }
}
