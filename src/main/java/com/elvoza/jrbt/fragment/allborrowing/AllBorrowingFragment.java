/*
 * Shows a fragment with a paged list of borrowing products loaded from a remote endpoint, which
 * can be sorted three ways and filtered by amount and term ranges. initViews builds the views, the
 * list adapter and the filter popup, setEvents wires the listeners, and initDatas starts the first
 * load through select(0). The shared state is allBorrowingList (the rows loaded so far, which is
 * also the adapter's data), page and allPages, orderByNum, and the filter indexes typeIndex and
 * timeIndex. Sort changes, pull-to-refresh and confirming the filter all clear the list, set page
 * back to 1 and call getAllBorrowing. Its asynchronous callback appends the new rows and turns the
 * footer and load-more on or off.
 */
package com.elvoza.jrbt.fragment.allborrowing;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.CommonAdapter;
import com.elvoza.jrbt.adapter.CommonViewHolder;
import com.elvoza.jrbt.adapter.PopListAdapter;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.listener.NoDoubleClickListener;
import com.elvoza.jrbt.listener.NoDoubleClickUtils;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.view.SelectPopupWindow;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * initDatas relies on initViews having run first, because select() uses the arrays, the list and
 * the adapter that initViews creates.
 */
@Layout(R.layout.fragment_all_borrowing)
public class AllBorrowingFragment extends BFragment implements View.OnClickListener{
    ListView productList;
    ImageView placeholderView;
    TextView mZhongHe;
    TextView mXiaoLiang;
    ImageView mZhongHeIv;
    ImageView mXiaoLiangIv;
    TextView mFanLi;
    ImageView mFanLiIv;
    MaterialRefreshLayout refreshLayout;
    LinearLayout allHeaderLy;
    CommonAdapter allAdapter;
    /**
     * Holds every row loaded across pages, in display order. Item clicks index into it by list
     * position, which works because no header views are added to productList.
     */
    private ArrayList<AllBorrowing.ListBean> allBorrowingList;
    private View footerView;
    GridView typeGrid;
    GridView timeGrid;
    View popuView;
    TextView popResetting;
    TextView popSure;
    TextView[] textViews;
    ImageView[] imageViews;
    PopListAdapter popAdapter1;
    PopListAdapter popAdapter2;
    /**
     * typeList holds the amount ranges and timeList the term ranges. Both are filled in
     * addPopList, and their order matches the grid positions stored in typeIndex and timeIndex.
     */
    ArrayList<PopListBean> timeList;
    ArrayList<PopListBean> typeList;
    /**
     * These are positions in typeList and timeList, set when a grid item is clicked, with -1
     * meaning no filter. A pick takes effect only on the next request.
     */
    int typeIndex=-1;
    int timeIndex=-1;
    private LinearLayout mLLSelect;
    private TextView mTvTips;
    /**
     * page is 1-based and is sent with each request. allPages is the server's total page count,
     * and load-more asks for another page only while page < allPages.
     */
    private int page = 1;
    private int allPages = 0;
    TextView mTvSelect;
    ImageView mIvSelect;
    SelectPopupWindow popupWindow;
    /**
     * Ranges from 0 to 2. It selects the highlighted tab in textViews and imageViews and is sent
     * as the orderByNum request parameter.
     */
    int orderByNum=0;

    /**
     * Each entry holds a label plus begin and end strings that are sent unchanged. The last entry
     * of each list has an empty end, which sends an empty upper bound.
     */
    private void addPopList() {
         timeList= new ArrayList<>();
        typeList= new ArrayList<>();
        typeList.add(new PopListBean("0-3千","0","300000"));
        typeList.add(new PopListBean("3千-5千","300000","500000"));
        typeList.add(new PopListBean("5千-1万","500000","1000000"));
        typeList.add(new PopListBean("1万-3万","1000000","3000000"));
        typeList.add(new PopListBean("3万-5万","3000000","5000000"));
        typeList.add(new PopListBean("5万以上","5000000",""));

        timeList.add(new PopListBean("0-15天","0","15"));
        timeList.add(new PopListBean("15-30天","15","30"));
        timeList.add(new PopListBean("30-90天","30","90"));
        timeList.add(new PopListBean("90-180天","90","180"));
        timeList.add(new PopListBean("180-360天","180","360"));
        timeList.add(new PopListBean("360天以上","360",""));
    }

    /**
     * Reads the current page, sort and filter fields when called, so callers must set them first.
     * Rows are appended in the callback, not replaced, so a full reload depends on the caller
     * clearing allBorrowingList beforehand.
     */
    private void getAllBorrowing() {
        String monthBegin="";
        String monthEnd="";
        String averageMoneyBegin="";
        String averageMoneyEnd="";
        // -1 means no filter is picked, and the range is then sent as empty strings. timeIndex indexes
        // timeList, which feeds monthL/G. typeIndex indexes typeList, which feeds averageMoneyL/G.
        if(timeIndex!=-1) {
            monthBegin = timeList.get(timeIndex).getBegin();
            monthEnd = timeList.get(timeIndex).getEnd();
        }
        if(typeIndex!=-1){
            averageMoneyBegin = typeList.get(typeIndex).getBegin();
            averageMoneyEnd = typeList.get(typeIndex).getEnd();
        }
        // The request runs asynchronously and pageSize is fixed at 100. The footer and load-more
        // checks in onSuccess compare against that same 100.
        OkGo.<JddResponse<AllBorrowing>>post("https://api.example:1443/jrbt-api/product/getallappproductmodel")
                .params("page", page)
                .params("pageSize", 100)
                .params("orderByNum", orderByNum)
                .params("monthL",monthBegin )
                .params("monthG", monthEnd)
                .params("averageMoneyL", averageMoneyBegin)
                .params("averageMoneyG", averageMoneyEnd)
                .execute(new JsonCallback<JddResponse<AllBorrowing>>(me) {
                    @Override
                    public void onSuccess(Response<JddResponse<AllBorrowing>> response) {
                        try {
                            // Any exception here, such as a null body or data, is caught below and
                            // only printed, leaving the list and placeholder as they were.
                            ArrayList<AllBorrowing.ListBean> mlist = response.body().data.getList();
                            // Both size checks assume the pageSize of 100 sent above. A short,
                            // non-empty page adds the footer and turns load-more off. Exactly 100
                            // removes the footer and turns load-more back on. An empty or null
                            // list changes neither, so load-more keeps its last state.
                            if (mlist != null && !mlist.isEmpty() && mlist.size() < 100) {
                                myAddFooterView();
                                refreshLayout.setLoadMore(false);
                            }
                            if (mlist != null &&!mlist.isEmpty() && mlist.size() == 100) {
                                productList.removeFooterView(footerView);
                                refreshLayout.setLoadMore(true);
                            }
                            if (mlist != null) {
                                allBorrowingList.addAll(mlist);
                            }
                            // A non-empty header notice is shown with a leading tab. Otherwise the
                            // tips view is emptied and hidden so it takes no space.
                            if (!TextUtils.isEmpty(response.body().data.getAllBorrowHeaderNotice())) {
                                mTvTips.setText("\t" + response.body().data.getAllBorrowHeaderNotice());
                                mTvTips.setVisibility(View.VISIBLE);
                            } else {
                                mTvTips.setText("");
                                mTvTips.setVisibility(View.GONE);
                            }
                            // Updated on every response, so the load-more limit follows the latest
                            // total the server reports.
                            allPages = response.body().data.getTotalPage();
                            // When the combined list is empty, the placeholder is shown and the
                            // adapter is only told that its (shared, cleared) list changed.
                            if (!allBorrowingList.isEmpty()) {
                                placeholderView.setVisibility(View.GONE);
                                allAdapter.setmDatas(allBorrowingList);
                            } else {
                                placeholderView.setVisibility(View.VISIBLE);
                                allAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Removing before adding keeps the footer from being attached twice when several short pages
     * arrive in a row. removeFooterView simply returns false if the footer is absent.
     */
    private void myAddFooterView() {
        productList.removeFooterView(footerView);
        productList.addFooterView(footerView);
    }

    @Override
    public void initDatas() {
        // select(0) runs the first request before addPopList. This works only because typeIndex and
        // timeIndex are still -1, so the lists are not read yet. select() also needs textViews,
        // allBorrowingList and allAdapter from initViews.
        select(0);
        addPopList();
    }

    @Override
    public void initViews() {
        // textViews and imageViews below keep this tab order (index 0, 1, 2), which matches the
        // select() arguments used in onClick.
        mZhongHe = findViewById(R.id.tv_zong_he);
        mXiaoLiang = findViewById(R.id.tv_xiao_liang);
        mFanLi = findViewById(R.id.tv_fan_li);
        mZhongHeIv = findViewById(R.id.iv_zong_he);
        mXiaoLiangIv = findViewById(R.id.iv_xiao_liang);
        mFanLiIv = findViewById(R.id.iv_fan_li);

        mLLSelect = findViewById(R.id.select_ll);
        mTvSelect = findViewById(R.id.tv_select);
        mIvSelect = findViewById(R.id.iv_select);
        mTvTips = findViewById(R.id.tv_tips);
        placeholderView = findViewById(R.id.no);
        refreshLayout =  findViewById(R.id.all_sc);
        productList =  findViewById(R.id.all_gv);
        allHeaderLy = findViewById(R.id.all_header_ly);

        textViews = new TextView[]{mZhongHe, mXiaoLiang, mFanLi};
        imageViews = new ImageView[]{mZhongHeIv, mXiaoLiangIv, mFanLiIv};


        // The popup and its grids and buttons are created once and reused. openPopWindow only
        // swaps adapters and listeners on each opening.
        popuView= LayoutInflater.from(getActivity()).inflate(R.layout.pop_lay,null);
        popupWindow = new SelectPopupWindow(popuView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        typeGrid = popuView.findViewById(R.id.popListView);
        timeGrid = popuView.findViewById(R.id.popListView2);
        popSure = popuView.findViewById(R.id.bottom_sure2);
        popResetting = popuView.findViewById(R.id.bottom_resetting2);

        // The span covers the count between the fixed prefix and the suffix. For applyCount 12 the
        // text is "已申请12人" with length 6, so the span runs from 3 to 5 and colors "12".
        allAdapter = new CommonAdapter<AllBorrowing.ListBean>(me, R.layout.item_all) {
            @Override
            public void convert(CommonViewHolder holder, AllBorrowing.ListBean bean) {
                ((SimpleDraweeView) holder.findView(R.id.iv_logo)).setImageURI(Uri.parse(bean.getLogo()));
                holder.setText2(R.id.tv_name, bean.getName());
                holder.setText2(R.id.tv_money, "¥" + bean.getMoneyString());
                SpannableString customer = new SpannableString("已申请" + bean.getApplyCount() + "人");
                customer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                        R.color.red_ff445a)), 3, customer.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setSpannableText(R.id.tv_applyNum, customer);
                holder.setText2(R.id.tv_term, "期限" + bean.getMonth() + "天");
                holder.setText2(R.id.tv_info, bean.getTitle());
            }
        };
        productList.setAdapter(allAdapter);
        // Created before any request can run, because select(0) in initDatas clears and fills this
        // list.
        allBorrowingList = new ArrayList<>();
        //添加空view
        footerView = View.inflate(me, R.layout.list_item_empty, null);
        footerView.setOnClickListener(v -> {

        });

    }

    @Override
    public void setEvents() {
        mZhongHe.setOnClickListener(this);
        mXiaoLiang.setOnClickListener(this);
        mFanLi.setOnClickListener(this);
        mLLSelect.setOnClickListener(this);
        placeholderView.setOnClickListener(this);

        productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the product name and H5 link of the tapped row, both looked up by the
                // row's position.
                setSellingPoints(allBorrowingList.get(position).getName(),allBorrowingList.get(position).getH5Href());
                intentUrl(allBorrowingList.get(position).getName(), allBorrowingList.get(position).getH5Href());
            }
        });

        // The refresh spinner is stopped after a fixed 500 ms whether or not the request has
        // finished. The list is then cleared and reloaded from page 1.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // 下拉刷新
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.finishRefresh();
                    }
                }, 500);
                allBorrowingList.clear();
                page = 1;
                getAllBorrowing();
            }

            // The spinner stops after 500 ms even when nothing is requested. For example, with
            // allPages = 3 and page = 3 no call is made.
            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // 上拉加载更多
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.finishRefreshLoadMore();
                    }
                }, 500);
                if (page < allPages) {
                    page++;
                    getAllBorrowing();
                }
            }
        });
    }

    /**
     * Actions run only when NoDoubleClickUtils.isDoubleClick() returns true; otherwise the click
     * is ignored.
     */
    @Override
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_zong_he:
                    select(0);
                    break;
                case R.id.tv_xiao_liang:
                    select(1);
                    break;
                case R.id.tv_fan_li:
                    select(2);
                    break;
                case R.id.select_ll:
                    showPop();
                    break;
                // Tapping the placeholder repeats the request with the current page, sort and
                // filters, without clearing the list.
                case R.id.no:
                    getAllBorrowing();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * orderByNum must be 0, 1 or 2 because it indexes textViews and imageViews directly. It first
     * updates the tab colors and arrow visibility, then reloads from page 1.
     */
    private void select( int orderByNum) {
        this.orderByNum=orderByNum;
        int selectedColor = getResources().getColor(R.color.theme_color);
        int normalColor = getResources().getColor(R.color.gary_7f);

        for (TextView textView : textViews) {
            textView.setTextColor(normalColor);
        }
        textViews[orderByNum].setTextColor(selectedColor);

        for (ImageView imageView : imageViews) {
            imageView.setVisibility(View.INVISIBLE);
        }
        imageViews[orderByNum].setVisibility(View.VISIBLE);

        page = 1;
        allBorrowingList.clear();
        getAllBorrowing();
    }



    /**
     * Toggles the popup. The filter label and arrow are orange while it is open and gray after it
     * closes.
     */
    private void showPop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            mTvSelect.setTextColor(getResources().getColor(R.color.gary_7f));
            mIvSelect.setImageResource(R.mipmap.arrow_gray);
        } else {
            openPopWindow();
            mTvSelect.setTextColor(getResources().getColor(R.color.theme_color));
            mIvSelect.setImageResource(R.mipmap.arrow_orange);
        }
    }
    /**
     * Each call replaces the previous adapters and listeners on the reused popup views. A grid
     * pick changes typeIndex or timeIndex at once, so a pick made before closing with tv_close
     * still applies on the next reload, such as a pull-to-refresh.
     */
    public void openPopWindow() {
        //设置窗口背景的透明度
        popuView.getBackground().setAlpha(100);
        //使其聚焦
        popuView.setEnabled(true);
        popuView.setFocusable(true);
        popuView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        popupWindow.update();
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The adapters are rebuilt on every open from the current typeIndex and timeIndex, so the rows
        // marked show the last picks, including ones not yet applied.
        popAdapter1 = new PopListAdapter(typeList, getActivity(),typeIndex);
            typeGrid.setAdapter(popAdapter1);
        popAdapter2 = new PopListAdapter(timeList, getActivity(),timeIndex);
            timeGrid.setAdapter(popAdapter2);
        //设置弹窗的位置
        popupWindow.showAsDropDown(allHeaderLy);
        popuView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    mTvSelect.setTextColor(getResources().getColor(R.color.gary_7f));
                    mIvSelect.setImageResource(R.mipmap.arrow_gray);
                }
            }

        });

        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popAdapter1.setSelectedPosition(position);
                typeIndex=position;
            }
        });

        timeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popAdapter2.setSelectedPosition(position);
                timeIndex=position;
            }
        });

        // Confirming closes the popup, restores the gray label and reloads from page 1 with the
        // current picks.
        popSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popupWindow.dismiss();
                mTvSelect.setTextColor(getResources().getColor(R.color.gary_7f));
                mIvSelect.setImageResource(R.mipmap.arrow_gray);
                allBorrowingList.clear();
                page = 1;
                getAllBorrowing();

            }
        });
        // Resetting clears the marks in both grids and sets both indexes back to -1 (no filter).
        // The list does not reload until the user confirms or another reload runs.
        popResetting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popAdapter1.setSelectedPosition(-1);
                popAdapter2.setSelectedPosition(-1);
                typeIndex=-1;
                timeIndex=-1;
            }
        });

    }


}
