/* Stand-in for the app-update dialog library (com.vector.update_app, WVector/AppUpdate 3.x API), not served by any registry:
 * the update dialog: new version, update log, an "升级" button that downloads the APK through
 * the bean's HttpManager with a progress bar and then asks the system to install it, and (unless
 * the update is forced) a close button. */
package com.vector.update_app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment {
    private static final String KEY_UPDATE_APP = "update_dialog_values";

    private UpdateAppBean updateApp;
    private IUpdateDialogFragmentListener listener;
    private Button updateButton;
    private ProgressBar progressBar;
    private File apkFile;

    /** The bundle carries the UpdateAppBean under "update_dialog_values". */
    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Listener told when the user closes the dialog without updating. */
    public UpdateDialogFragment setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        updateApp = getArguments().getParcelable(KEY_UPDATE_APP);
        setCancelable(!updateApp.isConstraint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(String.format("是否升级到%s版本？", updateApp.getNewVersion()));
        title.setTextSize(18f);
        root.addView(title);

        TextView message = new TextView(context);
        message.setText(updateApp.getUpdateLog());
        message.setTextSize(14f);
        message.setPadding(0, dp(12), 0, dp(12));
        root.addView(message);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        updateButton = new Button(context);
        updateButton.setText("升级");
        updateButton.setOnClickListener(v -> {
            if (apkFile != null) {
                install(v.getContext().getApplicationContext(), apkFile);
            } else {
                // In this stub the fragment runs the download itself through the bean's
                // HttpManager; the library hands it to its DownloadService instead.
                download(v.getContext().getApplicationContext());
            }
        });
        root.addView(updateButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!updateApp.isConstraint()) {
            Button closeButton = new Button(context);
            closeButton.setText("关闭");
            closeButton.setOnClickListener(v -> {
                notifyCancel();
                dismiss();
            });
            root.addView(closeButton, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifyCancel();
    }

    private void notifyCancel() {
        if (listener != null) {
            listener.onUpdateNotifyDialogCancel(updateApp);
        }
    }

    /** Downloads the APK into the bean's target path, named after the URL's last path segment. */
    private void download(final Context appContext) {
        String url = updateApp.getApkFileUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        updateApp.getHttpManager().download(url, updateApp.getTargetPath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                updateButton.setEnabled(false);
                updateButton.setText("正在下载");
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int progress) {
                progressBar.setProgress(progress);
                updateButton.setText("正在下载 " + progress + "%");
            }

            @Override
            public void onResponse(File file) {
                apkFile = file;
                progressBar.setProgress(100);
                updateButton.setText("安装");
                updateButton.setEnabled(true);
                install(appContext, file);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                updateButton.setText("升级");
                updateButton.setEnabled(true);
            }
        });
    }

    /**
     * Asks the system package installer to install the APK. From API 24 the file is shared through
     * the app's FileProvider (authority: package name + ".fileprovider").
     */
    private static void install(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "无法打开安装程序，安装包位于：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
