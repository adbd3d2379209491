/*
 * Shows a form dialog for name, id card number and phone, checks the input on confirm, and posts
 * it to a server, passing the returned user id to the callback in the options. As in
 * MyDialogFragment, newInstance records the fragment in the static mDialog and showSafely adds
 * that instance. Each request carries the class name as its OkGo tag, and both dismiss and
 * onDestroyView cancel by that tag, so a pending request is cancelled when the dialog closes.
 */
package com.elvoza.jrbt.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.DensityUtil;
import com.lzy.okgo.OkGo;

/*
 * Description: you need setCallback before showSafely
 */
public class MyTestDialogFragment extends DialogFragment {

    public Dialog dialog;
    /**
     * Set by newInstance and cleared in onDestroyView; showSafely acts on this instance, not on
     * the receiver.
     */
    @SuppressLint("StaticFieldLeak")
    public static MyTestDialogFragment mDialog;
    private Activity activity;
    QueryOptions options;

    /**
     * Cancels any request still pending under this class's tag, then closes as usual.
     */
    @Override
    public void dismiss() {
        OkGo.getInstance().cancelTag(MyTestDialogFragment.class.getName());
        super.dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();

        if (dialog == null) {
            return null;
        }

        // Requested before the inflated form becomes the dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.setCanceledOnTouchOutside(false);

        return View.inflate(activity, R.layout.dialog_id_query, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Cancels again here because the view can be destroyed without dismiss being called.
        OkGo.getInstance().cancelTag(MyTestDialogFragment.class.getName());
        mDialog = null;
        dialog = null;
    }

    /**
     * Centers the window and sets its width to 300 dp through DensityUtil.dpToPx; height follows
     * the content. This is reapplied on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) DensityUtil.dpToPx(activity, 300.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed parameters take effect only once they are written back here.
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog the system restores comes back without options (no callback): it is closed.
        if (options == null) {
            dismiss();
            return;
        }
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        EditText etName = view.findViewById(R.id.et_name);
        EditText etIdCard = view.findViewById(R.id.et_id_card);
        EditText etPhone = view.findViewById(R.id.et_phone);

        btnConfirm.setOnClickListener(v -> {
            // Each input is trimmed, so text made only of spaces counts as empty.
            String name = etName.getText().toString().trim();
            String idCard = etIdCard.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();

            // The checks run in this order, and the first that fails shows its toast and returns,
            // so no request is sent and only one message shows per click.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(idCard)) {
                Toast.makeText(activity, "请输入身份证号", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the upper length is checked: 19 characters are rejected, while 18 or fewer
            // pass.
            if (idCard.length() > 18) {
                Toast.makeText(activity, "您输入的身份证号有误,请重新输入！", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the lower length is checked: 10 characters are rejected, while 11 or more pass,
            // with no check on the characters themselves.
            if (phone.length() < 11) {
                Toast.makeText(activity, "手机号格式错误", Toast.LENGTH_SHORT).show();
                return;
            }

            // Reached only when all five checks pass.
            submitUserQuery(name, idCard, phone);
        });
    }

    /**
     * Replaces any earlier static reference, so only the newest instance can be shown.
     */
    public static MyTestDialogFragment newInstance(QueryOptions options) {
        mDialog = new MyTestDialogFragment();
        mDialog.options = options;
        return mDialog;
    }

    /**
     * At most one fragment is added under this tag, however often this is called: showNow adds it
     * at once.
     */
    public void showSafely(FragmentManager supportFragmentManager) {
        if (mDialog != null && !mDialog.isAdded() && !mDialog.isVisible() && !mDialog.isRemoving()) {
            mDialog.showNow(supportFragmentManager, MyTestDialogFragment.class.getName());
        }
    }

    /**
     * Sends the three values as request parameters named name, idcard and phone; the tag ties the
     * request to the cancelTag calls, and QueryCallback handles the reply.
     */
    private void submitUserQuery(String name, String idCard, String phone) {
        OkGo.<JddResponse<String>>post("https://api.example:1443/app-api/user/queryUserFyy")
                .params("name", name)
                .params("idcard", idCard)
                .params("phone", phone)
                .tag(MyTestDialogFragment.class.getName())
                .execute(new QueryCallback(this, activity));
    }

    public static class QueryOptions {
        /**
         * Called by QueryCallback with the data of a successful response.
         */
        QueryResultListener callback;

        /**
         * Returns this so it can be chained after construction.
         */
        public QueryOptions setCallback(QueryResultListener callback) {
            this.callback = callback;
            return this;
        }

    }

    public interface QueryResultListener {
        void onResult(String userId);
    }

}
