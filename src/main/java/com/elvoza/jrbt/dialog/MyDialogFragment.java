/*
 * Shows a dialog with one image loaded from a url, a close area, and a confirm action on the
 * image. newInstance stores the options and records the fragment in the static mDialog, and
 * showSafely adds that recorded instance, whichever instance it is called on. onDestroyView
 * dismisses a dialog that is still showing and clears both the cached dialog and that static
 * reference.
 */
package com.elvoza.jrbt.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;

/*
 * Description:
 * you need setUrl()  setCallback() before showSafely
 */
public class MyDialogFragment extends DialogFragment {

    /**
     * Cached from getDialog in onCreateView and set back to null in onDestroyView.
     */
    public Dialog dialog;
    /**
     * Holds the instance made by the last newInstance call; showSafely shows this one, and
     * onDestroyView sets it to null.
     */
    @SuppressLint("StaticFieldLeak")
    public static MyDialogFragment mDialog;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity or the cast throws.
     */
    private Activity activity;
    /**
     * Package-private so ConfirmClickListener can read the callback; only newInstance sets it.
     */
    DialogOptions options;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();

        if (dialog == null) {
            return null;
        }

        // Requested here, before the inflated view becomes the dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.setCanceledOnTouchOutside(false);

        return View.inflate(activity, R.layout.dialog_ad, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // With the static reference cleared, showSafely does nothing until newInstance is called
        // again.
        mDialog = null;
        dialog = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog the system restores comes back without options (no url, no callback): it is
        // closed.
        if (options == null) {
            dismiss();
            return;
        }
        SimpleDraweeView ivAd = view.findViewById(R.id.iv_ad);
        View flClose = view.findViewById(R.id.fl_close);

        flClose.setOnClickListener(new DismissClickListener(this));
        ivAd.setOnClickListener(new ConfirmClickListener(this));
        // A null or empty url leaves the image view without a source.
        if (!TextUtils.isEmpty(options.url)) {
            ivAd.setImageURI(options.url);
        }
    }

    /**
     * Replaces any earlier static reference, so only the newest instance can be shown through
     * showSafely.
     */
    public static MyDialogFragment newInstance(DialogOptions options) {
        mDialog = new MyDialogFragment();
        mDialog.options = options;
        return mDialog;
    }

    public void showSafely(FragmentManager supportFragmentManager) {
        // Shows only when the shared instance is not added, visible or being removed, so repeated
        // calls add at most one fragment under this tag: showNow adds it at once.
        if (mDialog != null && !mDialog.isAdded() && !mDialog.isVisible() && !mDialog.isRemoving()) {
            mDialog.showNow(supportFragmentManager, MyDialogFragment.class.getName());
        }
    }

    public static class DialogOptions {
        private String url;
        ConfirmListener callback;

        /**
         * Both setters return this, so calls chain, e.g. new
         * DialogOptions().setUrl(url).setCallback(listener).
         */
        public DialogOptions setCallback(ConfirmListener callback) {
            this.callback = callback;
            return this;
        }

        public DialogOptions setUrl(String url) {
            this.url = url;
            return this;
        }

    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
