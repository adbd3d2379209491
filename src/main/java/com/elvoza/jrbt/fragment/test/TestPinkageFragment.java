/*
 * Serves two steps of an interest survey inside PinkageTextActivity, chosen by the type argument:
 * type 1 shows two gender buttons and type 2 shows a three-column grid of nine category
 * checkboxes. A gender button stores 1 or 2 in the activity's pageIndex and moves its pager to
 * page 1. Ticking a category updates entities and enables the submit button while at least one
 * item is checked. Submit joins the checked titles and posts them with pageIndex as sex. initDatas
 * and setEvents use the adapter, views and type that initViews sets, so initViews must run first.
 */
package com.elvoza.jrbt.fragment.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.activity.PinkageTextActivity;
import com.elvoza.jrbt.adapter.TestPinkageListAdapter;
import com.elvoza.jrbt.entity.TestPinkageEntity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.util.GridItemDecoration;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_test_pinkage)
public class TestPinkageFragment extends BFragment {
    /**
     * Public and static: holds the fragment made by the last newInstance call, so creating the
     * second page replaces the reference to the first.
     */
    public static TestPinkageFragment instance;

    /**
     * type is stored under "key" and read back in initViews; values other than 1 and 2 leave both
     * layouts as the layout file sets them.
     */
    public static TestPinkageFragment newInstance(int type) {
        instance = new TestPinkageFragment();
        Bundle args = new Bundle();
        args.putInt("key", type);
        instance.setArguments(args);
        return instance;
    }


    private LinearLayout layoutOne, layoutTwo;
    /**
     * Stays 0 when the fragment has no arguments, in which case no layout is toggled and the grid
     * stays empty.
     */
    private int type;
    private Button maleButton, femaleButton, submitButton;
    private RecyclerView recyclerView;
    private TestPinkageListAdapter adapter;
    /**
     * icons and categoryNames are paired by index, so both arrays need the same length; the fill
     * loop runs over icons.length.
     */
    private Integer[] icons = {R.mipmap.portrait_cb, R.mipmap.man_cb, R.mipmap.beauty_cb, R.mipmap.shuma_cb, R.mipmap.baby_cb, R.mipmap.shoes_cb, R.mipmap.with_cb, R.mipmap.home_cb, R.mipmap.product_cb};
    private String[] categoryNames = {"女装", "男装", "美妆", "数码", "母婴", "鞋包", "配饰", "居家", "百货"};

    @Override
    public void initViews() {
        maleButton = (Button) findViewById(R.id.man);
        femaleButton = (Button) findViewById(R.id.woman);
        layoutOne = (LinearLayout) findViewById(R.id.layoutOne);
        layoutTwo = (LinearLayout) findViewById(R.id.layoutTwo);

        submitButton = (Button) findViewById(R.id.submit);
        recyclerView = (RecyclerView) findViewById(R.id.tags_list);
        // Three columns, with spacing and divider size from the dp_10 dimension in white, and the
        // edge option turned off.
        recyclerView.setLayoutManager(new GridLayoutManager(me, 3));
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(me);
        builder.setSpacing(R.dimen.dp_10);
        builder.setDividerSize(R.dimen.dp_10);
        builder.setColorRes(R.color.white);
        builder.setIncludeEdge(false);
        recyclerView.addItemDecoration(builder.build());
        adapter = new TestPinkageListAdapter(R.layout.activity_pinkage_item_layout);
        recyclerView.setAdapter(adapter);

        if (getArguments() != null) {
            type = getArguments().getInt("key");
            if (type == 1) {
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
            } else if (type == 2) {
                layoutOne.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Backs the grid's check states: the item listener writes into it by position and scans it to
     * decide the submit button.
     */
    private List<TestPinkageEntity> entities = new ArrayList<>();

    @Override
    public void initDatas() {
        // Only the type 2 page fills the grid, with nine items that all start unchecked, anew
        // each time its view is built.
        if (type == 2) {
            entities.clear();
            for (int i = 0; i < icons.length; i++) {
                TestPinkageEntity entity = new TestPinkageEntity();
                entity.setImg(icons[i]);
                entity.setTitle(categoryNames[i]);
                entity.setCheckbox(false);
                entities.add(entity);
            }

            // The adapter gets this list each time the type 2 view is built.
            adapter.setNewData(entities);
        }
    }

    @Override
    public void setEvents() {

        // Female is stored as 2 and male as 1; submitInterests later sends the same pageIndex as
        // sex.
        femaleButton.setOnClickListener(view -> {
            ((PinkageTextActivity) me).pageIndex = 2;
            ((PinkageTextActivity) me).viewPager.setCurrentItem(1, false);
        });
        maleButton.setOnClickListener(view -> {
            ((PinkageTextActivity) me).pageIndex = 1;
            ((PinkageTextActivity) me).viewPager.setCurrentItem(1, false);
        });


        submitButton.setOnClickListener(view -> {
            List<TestPinkageEntity> list = adapter.getData();
            // Each checked title is followed by a comma, so checking two categories gives their
            // titles each ending in a comma; with none checked the string is empty.
            StringBuilder interests = new StringBuilder();
            for (TestPinkageEntity entity : list) {
                if (entity.isCheckbox()) {
                    interests.append(entity.getTitle()).append(",");
                }
            }
            submitInterests(interests.toString());
        });

        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (view.getId() == R.id.checkbox) {
                try {
                    // Reads the checkbox's new state from the row's view; if the row isn't laid
                    // out the lookup gives null and the tap is dropped without changing entities.
                    CheckBox checkbox = (CheckBox) adapter.getViewByPosition(recyclerView, position, R.id.checkbox);
                    if (checkbox == null) {
                        return;
                    }
                    if (checkbox.isChecked()) {
                        entities.get(position).setCheckbox(true);
                    } else {
                        entities.get(position).setCheckbox(false);
                    }
                    // Scans all entities so the button reflects every item, not only the tapped
                    // one: unchecking one of two checked items keeps it enabled, and unchecking
                    // the last disables it.
                    boolean isChecked = false;
                    for (TestPinkageEntity entity : entities) {
                        if (entity.isCheckbox()) {
                            isChecked = true;
                            break;
                        }
                    }

                    if (isChecked) {
                        submitButton.setEnabled(true);
                    } else {
                        submitButton.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }

    /**
     * Posts the tags with the pageIndex from the gender step as sex; InterestSubmitCallback
     * receives the Boolean response.
     */
    private void submitInterests(String tags) {
        OkGo.<JddResponse<Boolean>>post("https://api.lending.example:1443/app-api/user/setUserInfoTaoBaoKe")
                .params("sex", ((PinkageTextActivity) me).pageIndex)
                .params("taobaokeInterestCategory", tags)
                .execute(new InterestSubmitCallback(this, me));
    }
}
