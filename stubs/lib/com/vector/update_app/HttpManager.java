/* Stand-in for the app-update dialog library (com.vector.update_app, WVector/AppUpdate 3.x API), not served by any registry:
 * the HTTP layer the app plugs into the update dialog (requests and the APK download). */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callback);

    void asyncPost(String url, Map<String, String> params, Callback callback);

    void download(String url, String path, String fileName, FileCallback callback);

    /** Request result. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /** Download progress, on the main thread. */
    interface FileCallback {
        /** Before the download starts. */
        void onBefore();

        /** Progress in percent. */
        void onProgress(int progress);

        /** The downloaded file. */
        void onResponse(File file);

        void onError(String error);
    }
}
