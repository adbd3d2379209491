/*
 * Fragment counterpart of BActivity. It loads the current user through FragmentUserInfoCallback,
 * which fills the user field and then calls the empty showLogin hook. It also posts click records
 * with or without a position type. A result for request code 2000 with RESULT_OK triggers
 * getUserInfo.
 */
package com.elvoza.jrbt.util;

import android.app.Activity;
import android.content.Intent;

import com.elvoza.jrbt.constant.jsonbean.User;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.webview.WebActivity;
import com.kongzue.baseframework.BaseFragment;
import com.lzy.okgo.OkGo;

public abstract class BFragment extends BaseFragment {

    /**
     * Null until a user reply arrives; FragmentUserInfoCallback sets it before showLogin runs.
     */
    public User user;

    public void getUserInfo() {
        // Sends nothing unless the Login flag is stored as true.
        if (!SpUtils.hasKey("Login")) return;
        OkGo.<JddResponse<User>>get("https://api.example:1443/app-api/user/getuserinfo").execute(new FragmentUserInfoCallback(this,me));
    }

    public void showLogin() { }

    public void intentUrl(String title, String url) {
        Intent intent = new Intent(me, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", title);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 2000:
                if (resultCode == Activity.RESULT_OK){
                    getUserInfo();
                }
        }
    }

    public void setSellingPoints(String title, String content){
        OkGo.<JddResponse<String>>post("https://api.example:1443/app-api/user/clickHistory")
                .params("name",title)
                .params("content",content)
                .execute(new FragmentClickTrackCallback(this,me));
    }

    /**
     * Sends the same click record plus a clickPosType parameter, handled by
     * FragmentPosTrackCallback.
     */
    public void setSellingPoints(String title, String content,String posType){
        OkGo.<JddResponse<String>>post("https://api.example:1443/app-api/user/clickHistory")
                .params("name",title)
                .params("content",content)
                .params("clickPosType",posType)
                .execute(new FragmentPosTrackCallback(this,me));
    }
}
