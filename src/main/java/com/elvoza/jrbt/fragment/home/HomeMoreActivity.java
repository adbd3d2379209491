/*
 * Screen listing system notices, with pull-to-refresh and load-more at 10 per page. loadNotices
 * posts the current page through NoticeCallback, which appends the results to notices and hands
 * them to the adapter. HomeMoreRefreshListener resets or advances page before calling it, and
 * HomeMoreItemClickListener opens a tapped notice as a web page. These helpers reach the fields
 * directly, so notices, page, adapter and placeholderView are shared state.
 */
package com.elvoza.jrbt.fragment.home;

import android.widget.ImageView;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.CommonAdapter;
import com.elvoza.jrbt.fragment.home.bean.NoticeList;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

@Layout(R.layout.activity_homemore)
@SwipeBack(true)
public class HomeMoreActivity extends BActivity {
    MaterialRefreshLayout refreshLayout;
    ListView noticeList;
    CommonAdapter adapter;
    ImageView placeholderView;
    /**
     * Counted from 1; refresh resets it to 1 and load-more adds 1.
     */
    int page = 1;
    ArrayList<NoticeList.ListBean> notices;

    final void loadNotices() {
        OkGo.<JddResponse<NoticeList>>post("https://web.app.example:1443/app-api/sysnotice/getsysnotices")
                .params("page", page)
                .params("pageSize", 10)
                .execute(new NoticeCallback(this, me));
    }

    @Override
    public void initViews() {
        initTitleBar(getString(R.string.notice));
        placeholderView = (ImageView) findViewById(R.id.home_more_placeholder);
        noticeList = (ListView) findViewById(R.id.activity_notice_listview);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.activity_notice_refresh);
        // Must exist before the first callback appends to it.
        notices = new ArrayList<>();

        adapter = new NoticeAdapter(this, me, R.layout.item_notices);
        noticeList.setAdapter(adapter);
    }

    @Override
    public void setEvents() {
        refreshLayout.setMaterialRefreshListener(new HomeMoreRefreshListener(this));
        noticeList.setOnItemClickListener(new HomeMoreItemClickListener(this));
    }

    @Override
    public void initDatas(JumpParameter event) {
        loadNotices();
    }

}
