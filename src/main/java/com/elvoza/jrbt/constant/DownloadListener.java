/*
 * Turns the callbacks of the interface it implements into messages on OkGoUpdateHttpUtil's static
 * handler. The File callback posts what 0 with the file, the int callback posts what 1 with the
 * progress, and the Exception callback posts what 2 with a fixed text, dropping the exception.
 */
package com.elvoza.jrbt.constant;

import android.os.Message;

import java.io.File;

class DownloadListener implements com.vector.update_app.b.d.a_2 {
    final OkGoUpdateHttpUtil util;

    DownloadListener(OkGoUpdateHttpUtil okGoUpdateHttpUtil) {
        this.util = okGoUpdateHttpUtil;
    }

    @Override
    public void a(File file) {
        // Posting a message rather than calling the FileCallback here makes the callback run on
        // the handler's thread.
        Message message = new Message();
        message.what = 0;
        message.obj = file;
        OkGoUpdateHttpUtil.handler.sendMessage(message);
    }

    @Override
    public void a(int progress) {
        Message message = new Message();
        message.what = 1;
        message.obj = progress;
        OkGoUpdateHttpUtil.handler.sendMessage(message);
    }

    @Override
    public void a(Exception exception) {
        Message message = new Message();
        message.what = 2;
        message.obj = "异常";
        OkGoUpdateHttpUtil.handler.sendMessage(message);
    }
}
