/* Stand-in for the app-update dialog library (com.vector.update_app, WVector/AppUpdate 3.x API), not served by any registry:
 * the HTTP layer the app plugs into the update dialog (requests and the APK download). */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, a_2 callback);

    void asyncPost(String url, Map<String, String> params, a_2 callback);

    void download(String url, String path, String fileName, b callback);

    /** Request result. */
    interface a_2 {
        void a(String result);

        void onError(String error);
    }

    /** Download progress, on the main thread. */
    interface b {
        /** Before the download starts. */
        void a();

        /** Progress in percent. */
        void a(int progress);

        /** The downloaded file. */
        void b(File file);

        void onError(String error);
    }
}
