/* Stand-in for the app-update dialog library (com.vector.update_app, WVector/AppUpdate 3.x API), not served by any registry:
 * the update offer shown by UpdateDialogFragment. The http manager is not parcelled: the dialog
 * reads it from the same bean instance when the user starts the update. */
package com.vector.update_app;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateAppBean implements Parcelable {
    private String apkFileUrl;
    private String targetPath;
    private String update;
    private String newVersion;
    private String updateLog;
    private boolean constraint;
    private HttpManager httpManager;

    public UpdateAppBean() {
    }

    /**
     * Restores every field but the HttpManager, which stays null here; the library's bean is
     * Serializable and carries its HttpManager along.
     */
    protected UpdateAppBean(Parcel in) {
        apkFileUrl = in.readString();
        targetPath = in.readString();
        update = in.readString();
        newVersion = in.readString();
        updateLog = in.readString();
        constraint = in.readInt() != 0;
    }

    /** APK download URL. */
    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    /** Directory the APK is saved to. */
    public UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    /** "Yes" when there is an update. */
    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    /** Forced update: the dialog cannot be closed. */
    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public UpdateAppBean setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apkFileUrl);
        dest.writeString(targetPath);
        dest.writeString(update);
        dest.writeString(newVersion);
        dest.writeString(updateLog);
        dest.writeInt(constraint ? 1 : 0);
    }

    public static final Creator<UpdateAppBean> CREATOR = new Creator<UpdateAppBean>() {
        @Override
        public UpdateAppBean createFromParcel(Parcel in) {
            return new UpdateAppBean(in);
        }

        @Override
        public UpdateAppBean[] newArray(int size) {
            return new UpdateAppBean[size];
        }
    };
}
