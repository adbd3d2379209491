/*
 * Three nested classes run under the Enclosed runner, each with its own runner and no shared
 * state. Plain runs as ordinary JUnit with no Android environment. Debounce runs under Robolectric
 * with the listener package instrumented, so the debounce reads the clock that AppTest.pass moves.
 * OnAndroid runs through AppTest, which supplies the app setup and helpers such as start, waitFor
 * and waitForToast.
 */
package com.elvoza.jrbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.elvoza.jrbt.activity.OkGoActivity;
import com.elvoza.jrbt.constant.ApiCallback;
import com.elvoza.jrbt.constant.ApiClient;
import com.elvoza.jrbt.listener.NoDoubleClickUtils;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.AppHelper;
import com.elvoza.jrbt.util.VersionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The rules the jobs rest on: version order, channel ids, the click debounce, unreadable replies and reply routing. */
@RunWith(Enclosed.class)
public class RulesTest {

    public static class Plain {
        /** Dotted versions compare segment by segment as numbers; trailing zero segments do not count. */
        @Test
        public void compareVersions() {
            assertEquals(1, VersionHelper.compareVersions("1.10", "1.9"));
            assertEquals(-1, VersionHelper.compareVersions("1.1.0", "1.2"));
            assertEquals(0, VersionHelper.compareVersions("1.2", "1.2.0.0"));
            assertEquals(0, VersionHelper.compareVersions("1.1.0", "1.1.0"));
            assertEquals(1, VersionHelper.compareVersions("1.2.1", "1.2"));
        }
    }

    /** The app's own classes read the real clock unless instrumented; here its debounce runs on Robolectric's clock. */
    @RunWith(RobolectricTestRunner.class)
    @Config(instrumentedPackages = "com.elvoza.jrbt.listener")
    public static class Debounce {
        /** A click is let through, a second one within 1000 ms is not, the next after the window is. */
        @Test
        public void noDoubleClickWindow() {
            // Here true from isDoubleClick means the click is let through. Traced: the first call
            // is accepted, a call 999 ms later is refused, and 1 ms after that a call is accepted
            // again. The refused call was only 1 ms earlier, so the 1000 ms window runs from the
            // last click let through, not the last attempt, and a gap of exactly 1000 ms is
            // outside it.
            AppTest.pass(1000);
            assertTrue(NoDoubleClickUtils.isDoubleClick());
            AppTest.pass(999);
            assertFalse(NoDoubleClickUtils.isDoubleClick());
            AppTest.pass(1);
            assertTrue(NoDoubleClickUtils.isDoubleClick());
        }
    }

    public static class OnAndroid extends AppTest {
        /** The channel name comes from the manifest's UMENG_CHANNEL and maps to the channel id sent at login; others get 5100. */
        @Test
        public void channelIdFollowsTheManifestChannel() {
            Application app = RuntimeEnvironment.getApplication();
            assertEquals("jrbt", AppHelper.getChannelName(app));
            assertEquals("5015", AppHelper.getChannelId(app));
            String[][] channels = {{"xiaomi", "5003"}, {"other", "5100"}};
            for (String[] channel : channels) {
                // Rewrites the meta-data of the installed package in Robolectric's package
                // manager, so the check passes only if getChannelId reads the meta-data again on
                // each call. "other" stands for any name without its own id, and channel[0] is the
                // assertion message naming the failing channel.
                shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                        .applicationInfo.metaData.putString("UMENG_CHANNEL", channel[0]);
                assertEquals(channel[0], channel[1], AppHelper.getChannelId(app));
            }
        }

        /** Two ApiClient requests in flight at once: each reply reaches the callback of its own request. */
        @Test
        public void apiClientRepliesReachTheirOwnCallbacks() {
            String url = "https://admin.app.example/app-api/open/app/checkNewVersion";
            List<String> replied = new ArrayList<>();
            // Both requests share the URL and are sent before either reply arrives, so a callback
            // held in shared state rather than per request would record one name twice. A failure
            // records "name failed", which still brings the count to 2 but fails the final check.
            ApiClient.sendRequest(url, null, recorder("first", replied));
            ApiClient.sendRequest(url, null, recorder("second", replied));
            waitFor("both replies", () -> replied.size() == 2);
            assertTrue(replied.toString(), replied.contains("first") && replied.contains("second"));
        }

        private static ApiCallback recorder(String name, List<String> replied) {
            return new ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    replied.add(name);
                }

                @Override
                public void onFailure() {
                    replied.add(name + " failed");
                }
            };
        }

        /** A reply that is not JSON ends in onError with "数据解析失败", not in onSuccess. */
        @Test
        public void jsonCallbackReportsAnUnreadableReply() {
            // A live OkGoActivity is started first because JsonCallback is built with one. The
            // single-element array lets the anonymous callback, which can only capture effectively
            // final locals, report a success.
            OkGoActivity screen = start(OkGoActivity.class);
            boolean[] succeeded = {false};
            OkGo.<JddResponse<String>>get("https://api.example:1443/img/x.png")
                    .execute(new JsonCallback<JddResponse<String>>(screen) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            succeeded[0] = true;
                        }
                    });
            waitForToast("数据解析失败");
            assertFalse(succeeded[0]);
        }
    }
}
