/* Stand-in for the app-update dialog library (com.vector.update_app, WVector/AppUpdate 3.x API), not served by any registry:
 * the APK downloader, a singleton that fetches a URL with its own OkHttpClient into dir/fileName
 * on OkHttp's worker thread, reporting percent progress, the file or the failure from there. */
package com.vector.update_app.b;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class d {
    private static d instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized d a() {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    public void a(String url, final String dir, final String fileName, final a_2 listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.a(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file;
                try {
                    file = save(response, dir, fileName, listener);
                } catch (IOException e) {
                    listener.a(e);
                    return;
                } finally {
                    response.close();
                }
                listener.a(file);
            }
        });
    }

    private static File save(Response response, String dir, String fileName, a_2 listener) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int reported = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int progress = (int) (done * 100 / total);
                    if (progress != reported) {
                        reported = progress;
                        listener.a(progress);
                    }
                }
            }
        }
        return file;
    }

    public interface a_2 {
        /** Download finished. */
        void a(File file);

        /** Progress in percent. */
        void a(int progress);

        void a(Exception e);
    }
}
