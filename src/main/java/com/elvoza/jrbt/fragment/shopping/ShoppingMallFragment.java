/*
 * Hosts the mall's label tabs: loadLabels fetches every label, and AllLabelsCallback fills labels,
 * attaches a MyFragmentPageTaoBaoAdapter to viewPager and calls initNavigator, so tabs appear only
 * after that response. The more button opens a popup that lists the labels in a three-column grid,
 * with a close icon and close text that both dismiss it.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.MyFragmentPageTaoBaoAdapter;
import com.elvoza.jrbt.entity.AllLablesEntity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.util.DensityUtil;
import com.elvoza.jrbt.view.CustomViewPager;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Layout(R.layout.fragment_shopping_mall_view)
public class ShoppingMallFragment extends BFragment {

    CustomViewPager viewPager;
    MyFragmentPageTaoBaoAdapter pagerAdapter;
    /**
     * Starts empty and is replaced by AllLabelsCallback; MallTabAdapter and the popup grid both
     * read it.
     */
    List<String> labels = new ArrayList<>();
    private MagicIndicator indicator;
    private ImageButton moreButton;

    @Override
    public void initDatas() {
        loadLabels();
    }

    @Override
    public void initViews() {
        indicator = findViewById(R.id.indicator_shopping_mall);
        viewPager = findViewById(R.id.pager_shopping_mall);
        viewPager.setScanScroll(false);
        moreButton = findViewById(R.id.taobao_mall_header_show_more);
    }

    @Override
    public void setEvents() {
        moreButton.setOnClickListener(new ShowPopupClickListener(this));
    }

    private void loadLabels() {
        OkGo.<JddResponse<AllLablesEntity>>post("https://api.shop.example:1443/jrbt-api/taobaoke/mall/get_all_labels")
                .execute(new AllLabelsCallback(this, me));
    }

    /**
     * Must run after labels and the pager adapter are set, because MallTabAdapter reads labels and
     * ViewPagerHelper links the indicator to the pager's scrolling.
     */
    final void initNavigator() {
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(me);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new MallTabAdapter(this));
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * 弹出popup，显示所有标签
     */
    final void showPopup(View v) {
        //利用布局文件，获得一个View
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;

        int screenWidth = displayMetrics.widthPixels;
        View view = View.inflate(me, R.layout.all_label_popup_item_grid_list, null);
        // The popup spans the full screen width and is 500 dp tall, converted to pixels by
        // DensityUtil.
        PopupWindow popupWindow = new PopupWindow(view, screenWidth, (int) DensityUtil.dpToPx(me, 500));
        view.measure(0, 0);
        int LLPopWidth = view.getMeasuredWidth();
        int LLPopHeight = view.getMeasuredHeight();
        int[] location = new int[2];
        // A background drawable plus outside-touchable lets a tap outside close the popup;
        // focusable lets it take key events such as back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        v.getLocationOnScreen(location);
        // The animation style is set before showAtLocation, which places the popup at the window's
        // left edge, 60 dp from the top, with v only supplying the window.
        popupWindow.setAnimationStyle(R.style.popo_window_animation);
        // 显示PopupWindow
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, (int) DensityUtil.dpToPx(me, 60));
        ImageView close = view.findViewById(R.id.all_labels_popup_close);
        TextView closeText = view.findViewById(R.id.taobao_mall_header_close_layout);

        RecyclerView recyclerView = view.findViewById(R.id.all_labels_popup_recycler);
        // Three columns, so 7 labels fill three rows, the last holding one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // One cell with each label's name.
        BaseQuickAdapter<String, BaseViewHolder> labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.lable_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_tv, item);
            }
        };
        // The grid is filled from labels at the moment the popup opens; with labels still empty it
        // shows no cells.
        labelAdapter.setNewData(labels);
        recyclerView.setAdapter(labelAdapter);

        // 关闭popup
        close.setOnClickListener(new CloseIconClickListener(this, popupWindow));
        // Both close controls dismiss this same popup instance.
        closeText.setOnClickListener(new CloseTextClickListener(this, popupWindow));
    }
}
