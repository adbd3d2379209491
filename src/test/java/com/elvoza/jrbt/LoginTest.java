/*
 * Walks through the login screens while the backend issues SMS codes. A helper types the phone,
 * taps send, reads the code the backend recorded and submits it. Each test then checks where the
 * app goes next, what SpUtils holds and which phone the backend has logged in. Password login and
 * the separate code-entry screen are driven the same way, and the failure paths check toasts and
 * that nothing was started. One test rebuilds OkGo's client with an interceptor that replaces the
 * loginphone reply.
 */
package com.elvoza.jrbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvoza.jrbt.activity.InitialLimitActivity;
import com.elvoza.jrbt.activity.LoginActivity;
import com.elvoza.jrbt.activity.LoginVerificationCodeActivity;
import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.activity.PwdLoginActivity;
import com.elvoza.jrbt.util.SpUtils;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class LoginTest extends AppTest {
    /**
     * Phone of a user the backend already knows; the new-phone test uses a different number.
     */
    private static final String USER = "13800000001";

    /** A new phone logs in with the SMS code and is sent to the initial-limit screen. */
    @Test
    public void newPhoneLogsInWithSmsCodeAndGetsTheInitialLimit() {
        String phone = "13912345678";
        LoginActivity login = smsLogin(phone);
        IntentForResult next = waitForStartedForResult(login);
        assertEquals(InitialLimitActivity.class.getName(), next.intent.getComponent().getClassName());
        // The initial-limit screen is started for a result with request code 99, the same code
        // used for PwdLoginActivity below.
        assertEquals(99, next.requestCode);
        assertEquals("1", backend().user(phone).getString("businessType"));
        assertEquals(phone, SpUtils.getString("PhoneNum"));
        assertEquals(phone, backend().loggedInPhone());
    }

    /** The seeded user with credit info logs in with the SMS code and reaches the main screen. */
    @Test
    public void existingUserLogsInWithSmsCodeAndReachesMain() {
        LoginActivity login = smsLogin(USER);
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        // Unlike the new-phone path, this login also finishes the login screen.
        assertTrue(login.isFinishing());
        assertTrue(SpUtils.hasKey("Login"));
        assertEquals(USER, SpUtils.getString("PhoneNum"));
        assertEquals(USER, backend().loggedInPhone());
    }

    /** Password login opened from the login screen reaches the main screen and closes both screens. */
    @Test
    public void passwordLoginReachesMain() {
        LoginActivity login = start(LoginActivity.class);
        click(view(login, R.id.tv_password_login));
        IntentForResult pwdIntent = waitForStartedForResult(login);
        assertEquals(PwdLoginActivity.class.getName(), pwdIntent.intent.getComponent().getClassName());
        assertEquals(99, pwdIntent.requestCode);

        PwdLoginActivity pwd = start(PwdLoginActivity.class, pwdIntent.intent);
        type(pwd, R.id.et_pwd_phone, USER);
        type(pwd, R.id.et_pwd_password, "123456");
        click(view(pwd, R.id.bt_pwd_login));
        assertEquals(MainActivity.class.getName(), waitForStarted(pwd).getComponent().getClassName());
        assertEquals(99, shadowOf(pwd).getResultCode());
        assertTrue(pwd.isFinishing());
        assertTrue(SpUtils.hasKey("Login"));
        assertEquals(USER, backend().loggedInPhone());

        // PwdLoginActivity finished with result 99; feeding that result back to the login screen
        // must finish it too.
        shadowOf(login).receiveResult(pwdIntent.intent, 99, null);
        assertTrue(login.isFinishing());
    }

    /**
     * The code-entry screen refuses an empty code, shows the failure for a login reply without
     * data, then logs the user in with the SMS code.
     */
    @Test
    public void codeEntryScreenLogsInWithTheSmsCode() {
        AtomicBoolean noData = new AtomicBoolean(true);
        // The interceptor is added to a copy of OkGo's current client, and the copy is set back on
        // the OkGo singleton.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            okhttp3.Response reply = chain.proceed(chain.request());
            // Replies pass untouched once noData is cleared, and for every path other than
            // loginphone at all times.
            if (!noData.get() || !chain.request().url().encodedPath().endsWith("/loginphone")) return reply;
            // The real body is closed before it is replaced, so its connection is released.
            reply.close();
            // Status 0 with null data: the reply the screen must answer with its failure toast and
            // no start.
            return reply.newBuilder().body(ResponseBody.create(MediaType.parse("application/json"),
                    "{\"status\":0,\"msg\":\"success\",\"data\":null}")).build();
        }).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginVerificationCodeActivity.class)
                .putExtra("phone", USER);
        LoginVerificationCodeActivity screen = start(LoginVerificationCodeActivity.class, intent);
        assertEquals(USER, ((TextView) view(screen, R.id.tv_phone)).getText().toString());
        click(view(screen, R.id.next_ib));
        // With no code typed, the tap only shows a toast.
        assertEquals("请输入验证码", latestToast());

        enterSmsCode(screen);
        click(view(screen, R.id.next_ib));
        waitForToast("登录失败，请联系客服");
        assertNull(shadowOf(screen).getNextStartedActivity());

        // From here on, the interceptor passes the backend's own login reply.
        noData.set(false);
        enterSmsCode(screen);
        click(view(screen, R.id.next_ib));
        assertEquals(MainActivity.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertTrue(SpUtils.hasKey("Login"));
        assertEquals(USER, SpUtils.getString("PhoneNum"));
        assertEquals(USER, backend().loggedInPhone());
    }

    /** A phone outside the pattern keeps the code button off; a wrong SMS code is refused with the backend's message. */
    @Test
    public void wrongPhoneAndWrongCodeAreRefused() {
        LoginActivity login = start(LoginActivity.class);
        TextView send = view(login, R.id.tv_get_verify_code_login);
        // The check runs as the text is set, so the toast shows with no tap.
        type(login, R.id.et_phone_number, "12345678901");
        assertEquals(login.getString(R.string.enter_right_phone), latestToast());
        assertFalse(send.isEnabled());

        type(login, R.id.et_phone_number, USER);
        assertTrue(send.isEnabled());
        click(send);
        waitFor("the SMS code", () -> backend().lastCode(USER, "2") != null);
        // Picks a code that surely differs from the one sent: 000000 unless that is the real code.
        String wrong = "000000".equals(backend().lastCode(USER, "2")) ? "111111" : "000000";
        type(login, R.id.et_verify_code, wrong);
        click(view(login, R.id.bt_login_phone));
        waitForToast("验证码错误");
        // Lets delayed work on the app's clock run, so a late start would show up below.
        pass(1000);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SpUtils.hasKey("Login"));
        assertNull(backend().loggedInPhone());
    }

    /** The code button counts down "已发送{n}s" while disabled, then shows "发送验证码" again, enabled, and stays so. */
    @Test
    public void smsCountdownDisablesTheButtonThenRestoresIt() {
        LoginActivity login = start(LoginActivity.class);
        TextView send = view(login, R.id.tv_get_verify_code_login);
        type(login, R.id.et_phone_number, USER);
        click(send);
        // Shortened after the click, so the countdown takes about three ticks and the text reads
        // 已发送1s to 已发送3s.
        login.countdownTime = 3;
        waitFor("the countdown", () -> send.getText().toString().startsWith("已发送"));
        assertTrue(send.getText().toString().matches("已发送[1-3]s"));
        assertFalse(send.isEnabled());

        waitFor("the countdown to end", () -> send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());
        // A further 1.5 s of real time, in which a countdown still running would change the text
        // or disable the button again.
        long later = System.nanoTime() + 1_500_000_000L;
        waitFor("another tick", () -> System.nanoTime() > later);
        assertTrue(send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());
    }

    private LoginActivity smsLogin(String phone) {
        LoginActivity login = start(LoginActivity.class);
        TextView send = view(login, R.id.tv_get_verify_code_login);
        // The button starts disabled until a valid phone is typed.
        assertFalse(send.isEnabled());
        type(login, R.id.et_phone_number, phone);
        assertTrue(send.isEnabled());
        click(send);
        // Waiting for the toast means the backend has recorded the code before lastCode reads it.
        waitForToast("短信发送成功，请注意查收");
        String code = backend().lastCode(phone, "2");
        type(login, R.id.et_verify_code, code);
        click(view(login, R.id.bt_login_phone));
        return login;
    }

    /** A new SMS code for USER, typed into the code-entry screen's boxes. */
    private static void enterSmsCode(LoginVerificationCodeActivity screen) {
        // Asks the backend directly for a new code so that lastCode returns it.
        Map<String, String> sms = new HashMap<>();
        sms.put("mobile", USER);
        sms.put("type", "2");
        backend().sendCode(sms);
        ViewGroup phoneCode = view(screen, R.id.et_code);
        // The code field is a group of boxes; each EditText gets the whole code, and children of
        // other types are skipped.
        for (int i = 0; i < phoneCode.getChildCount(); i++) {
            if (phoneCode.getChildAt(i) instanceof EditText) {
                ((EditText) phoneCode.getChildAt(i)).setText(backend().lastCode(USER, "2"));
            }
        }
    }

    private static void type(Activity activity, int id, String text) {
        EditText input = view(activity, id);
        // setText alone fires the field's text watchers, which is how the phone check and the
        // button state change here with no tap.
        input.setText(text);
    }
}
