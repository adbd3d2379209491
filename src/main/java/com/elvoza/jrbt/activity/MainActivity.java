/*
 * Hosts four main pages in a pager driven by a radio-button tab bar, and on start requests banner
 * data and a version check through callbacks in this package. When uploadAppEntity is set,
 * showUpdateDialog turns it into an update dialog whose download path depends on the storage
 * state, and a settings round trip can re-run it after storage permission is granted. A first back
 * press only shows a notice, and a second press within two seconds leaves. The mall dialog opens
 * once, on the first switch to the second tab after bigPicEntity is set.
 */
package com.elvoza.jrbt.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.permission.StoragePermissionDialog;
import com.elvoza.jrbt.adapter.MyPagerAdapter;
import com.elvoza.jrbt.constant.OkGoUpdateHttpUtil;
import com.elvoza.jrbt.constant.ApiClient;
import com.elvoza.jrbt.dialog.MyDialogFragment;
import com.elvoza.jrbt.entity.BigPicListEntity;
import com.elvoza.jrbt.entity.HomeTaoBaoList;
import com.elvoza.jrbt.entity.UploadAppEntity;
import com.elvoza.jrbt.fragment.TodayFragment;
import com.elvoza.jrbt.fragment.allborrowing.AllBorrowingFragment;
import com.elvoza.jrbt.fragment.home.HomeMainFragment;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.view.CustomViewPager;
import com.elvoza.jrbt.webview.WebFragment;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.Notification;
import com.lzy.okgo.OkGo;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs are set up in initDatas(...); selectedTab picks the start page and the tab listener keeps it in
 * step with every tab.
 */
@Layout(R.layout.a_main)
public class MainActivity extends BActivity {

    /**
     * Ties the settings page opened by requestStoragePermission to the check in onActivityResult,
     * so both must use the same value.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    /**
     * Version data for the update dialog; while it is null, showUpdateDialog does nothing.
     */
    UploadAppEntity uploadAppEntity;
    /**
     * Time in milliseconds of the last back press that showed the exit notice; it is zero before
     * any press.
     */
    private long lastBackPressTime;

    public RadioGroup tabGroup;
    private CustomViewPager viewPager;
    public int selectedTab = 0;

    private HomeMainFragment homeFragment;
    private WebFragment webFragment;
    private TodayFragment todayFragment;
    private AllBorrowingFragment allBorrowingFragment;

    /**
     * Image and click addresses for the mall dialog; while it is null, the second tab opens
     * without the dialog.
     */
    BigPicListEntity bigPicEntity = null;

    /**
     * Cleared when the mall dialog first opens, so the dialog shows at most once per activity
     * instance.
     */
    boolean firstShow = true;

    private void loadBanner() {

        OkGo.<JddResponse<HomeTaoBaoList>>post("https://api.app.example:1443/app-api/taobaoke/banner/get_homepage_taobaoke_data")
                .execute(new HomeSaleDialogCallback(this, me));
    }

    private void checkNewVersion() {
        ApiClient.sendRequest("https://admin.app.example/app-api/open/app/checkNewVersion", null, new AppUpdateCheckCallback(this));
    }


    /**
     * Reached from the settings button of the storage dialog; coming back from the settings page
     * runs showUpdateDialog (onActivityResult).
     */
    private void requestStoragePermission() {

        AndPermission.with(this)
                     .runtime()
                     .setting()
                     .start(REQUEST_CODE_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs showUpdateDialog on return from settings whatever the result code, and whether or
        // not permission was granted.
        if (requestCode == REQUEST_CODE_SETTING) {
            showUpdateDialog();
        }
    }


    final void showUpdateDialog() {
        if (uploadAppEntity == null) {
            return;
        }


        UpdateAppBean updateApp = new UpdateAppBean();

        updateApp.setApkFileUrl(uploadAppEntity.getDownloadPath());//获取下载地址

        String cachePath;
        // Uses the internal cache only when external storage is both unmounted and removable; in
        // every other case, including built-in storage that is unmounted, it tries the external
        // cache.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            cachePath = getCacheDir().getAbsolutePath();
        } else {
            try {
                cachePath = getExternalCacheDir().getAbsolutePath();
            } catch (Exception ex) {
                ex.printStackTrace();
                cachePath = "";
            }
            if (TextUtils.isEmpty(cachePath)) {
                cachePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath();
            }
        }
        updateApp.setTargetPath(cachePath);//缓存路径
        updateApp.setUpdate("Yes");
        updateApp.setNewVersion(uploadAppEntity.getVersion());
        // Turns each backslash-and-n pair in the server text into a real line break.
        updateApp.setUpdateLog(uploadAppEntity.getDescription().replace("\\n", "\n"));//获取更新介绍文字
        // Any nonzero force flag, not only 1, makes the update compulsory.
        updateApp.setConstraint(uploadAppEntity.getForceUpdate() != 0);//是否强制更新

        Bundle bundle = new Bundle();
        bundle.putParcelable("update_dialog_values", updateApp);
        UpdateDialogFragment.newInstance(bundle)
                .setUpdateDialogFragmentListener(result -> {
                    //自定义更新弹窗的一些监听
                }).show(getSupportFragmentManager(), "dialog");


        updateApp.setHttpManager(new OkGoUpdateHttpUtil());//设置网络请求框架，这里使用了OkGo
    }

    @Override
    public void initViews() {
        //状态栏使用深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        tabGroup = findViewById(R.id.tab_group);
        viewPager = findViewById(R.id.page_viewPager);

        // The start page index comes from the num intent extra and falls back to 0 when the extra
        // is absent.
        selectedTab = getIntent().getIntExtra("num",0);

        loadBanner();
        checkNewVersion();
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms after one at 8500 ms gives a gap of 1500, under 2000, so
        // the activity exits. A gap of 2000 or more only shows the notice again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            // The notification style is a global setting, so it is switched to 1 only for this
            // notice and set back to 2 right after.
            DialogSettings.style = 1;
            Notification.show(me, 0, "欢迎下次再来~", 1);
            DialogSettings.style = 2;
            super.onBackPressed();
        } else {
            DialogSettings.style = 1;
            Notification.show(me, 0, "再按一次退出", 3);
            DialogSettings.style = 2;
            lastBackPressTime = System.currentTimeMillis();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //注销状态栏透明设置
        ImmersionBar.with(me).destroy();
        // Cancels every pending OkGo request, not only those this screen started.
        OkGo.getInstance().cancelAll();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Each fragment that is set is saved under its own key before super runs, so the fragment
        // manager can return it on restore; unset ones are skipped.
        if (homeFragment != null) {
            getSupportFragmentManager().putFragment(outState, "fragment1", homeFragment);
        }
        if (webFragment != null) {
            getSupportFragmentManager().putFragment(outState, "fragment2", webFragment);
        }
        if (todayFragment != null) {
            getSupportFragmentManager().putFragment(outState, "fragment3", todayFragment);
        }
        if (allBorrowingFragment != null) {
            getSupportFragmentManager().putFragment(outState, "fragment4", allBorrowingFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initDatas(JumpParameter data) {

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeMainFragment());
        fragmentList.add(WebFragment.newInstance("http://h5.app.example/aaa/taobao.html#/index"));
        fragmentList.add(new TodayFragment());
        fragmentList.add(new AllBorrowingFragment());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all four pages alive, since even from the first page the last one is
        // only three away.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(selectedTab);
        viewPager.setScanScroll(false);

        // Page switches from the tab bar skip the page animation; the second tab can also trigger
        // the one-time mall dialog.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.main_item_one:
                    selectedTab = 0;
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.main_item_two:
                    viewPager.setCurrentItem(1, false);
                    selectedTab = 1;
                    // firstShow is cleared before the dialog opens, so later visits to this tab
                    // never show it again, even if bigPicEntity changes.
                    if (bigPicEntity != null && firstShow) {
                        firstShow = false;
                        showMallDialog(bigPicEntity.getPicUrl(), bigPicEntity.getClickUrl());
                    }
                    break;
                case R.id.main_item_three:
                    selectedTab = 2;
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.main_item_four:
                    selectedTab = 3;
                    viewPager.setCurrentItem(3, false);
                    break;
            }
        });
    }


    final void showMallDialog(String url, String itemUrl) {

        MyDialogFragment.DialogOptions options = new MyDialogFragment.DialogOptions();
        options.setUrl(url);
        options.setCallback(() -> {
            // A null or empty target address makes the click do nothing: no click is recorded and
            // no page opens.
            if (!TextUtils.isEmpty(itemUrl)) {
                recordClick("商城弹窗", itemUrl);
                openWebPage("", itemUrl);
            }
        });

        MyDialogFragment.newInstance(options).showSafely(me.getSupportFragmentManager());
    }

    /**
     * Shown after a permanent denial. The back key and outside taps cannot dismiss it, and its
     * positive button leads on to the settings page.
     */
    public void showStoragePermissionDialog(Context context) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("温馨提示！")
                .setMessage("请开启存储权限")
                .setPositiveButton("设置", (dialog, which) -> {
                    dialog.dismiss();
                    requestStoragePermission();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Asks for the storage group, with StoragePermissionDialog as the rationale. The listener runs
     * only when permission is granted. On denial, the settings prompt appears only if a permission
     * was denied with no further asking allowed; otherwise nothing happens.
     */
    void requestPermission(com.yanzhenjie.permission.Action<List<String>> listener) {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale(new StoragePermissionDialog())
                .onGranted(listener)
                .onDenied(list -> {

                    if (AndPermission.hasAlwaysDeniedPermission(me, list)) {
                        showStoragePermissionDialog(me);
                    }
                })
                .start();

    }

}
