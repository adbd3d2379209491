/*
 * Shows the user's borrowing state. initViews wires three lists and their adapters, initDatas
 * sends one request, and BorrowInfoCallback fills the lists and toggles the views. The fields
 * below are package-private so that callback and the click listeners in this package can read and
 * replace them. The adapters must be created before the response is handled.
 */
package com.elvoza.jrbt.activity;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.BorrowControllerAdapter;
import com.elvoza.jrbt.adapter.BorrowHaveAdapter;
import com.elvoza.jrbt.adapter.BorrowNoAdapter;
import com.elvoza.jrbt.entity.ApplyProductEntity;
import com.elvoza.jrbt.entity.BorrowEntity;
import com.elvoza.jrbt.entity.ProductEntity;
import com.elvoza.jrbt.entity.RvControllerEntity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.a_my_borrow_money)
@SwipeBack(true)
public class MyBorrowMoneyActivity extends BActivity {


    /**
     * Applied-products list; shown only when the response holds applied products, and otherwise
     * hidden in favour of emptyLayout.
     */
    RecyclerView haveRecyclerView;
    RelativeLayout emptyLayout;

    /**
     * One entry per product page, with only the first marked checked; rebuilt on each response.
     */
    List<RvControllerEntity> controllerEntities = new ArrayList<>();
    /**
     * Products split into pages of three; the callback replaces this list with a new one from
     * paginate.
     */
    List<List<ProductEntity>> pagedProducts = new ArrayList<>();

    List<ApplyProductEntity> applyProducts = new ArrayList<>();


    BorrowControllerAdapter controllerAdapter;
    BorrowNoAdapter borrowNoAdapter;
    BorrowHaveAdapter borrowHaveAdapter;

    int currentPage;

    private void loadApplyProducts() {
        OkGo.<JddResponse<BorrowEntity>>post("https://api.app.example:1443/app-api/my/get_applyproduct_info_by_userid")
                .execute(new BorrowInfoCallback(this, me));
    }

    @Override
    public void initViews() {
        initTitleBar("我的借款");

        RecyclerView borrowNoView = findViewById(R.id.borrow_no_recyclerView);
        borrowNoAdapter = new BorrowNoAdapter(R.layout.d_borrow_no_item_new);
        RecyclerView controllerView = findViewById(R.id.controller_recyclerView);
        emptyLayout = findViewById(R.id.layout_empty);
        haveRecyclerView = findViewById(R.id.borrow_have_recyclerView);
        BannerPagerSnapHelper borrowNoViewPagerSnapHelper = new BannerPagerSnapHelper(this);
        borrowNoViewPagerSnapHelper.attachToRecyclerView(borrowNoView);
        borrowNoView.setLayoutManager(new LinearLayoutManager(me, RecyclerView.HORIZONTAL, false));
        borrowNoView.setAdapter(borrowNoAdapter);

        controllerView.setLayoutManager(new LinearLayoutManager(me, RecyclerView.HORIZONTAL, false));
        // Keeps the controller strip out of nested scrolling with its parent.
        controllerView.setNestedScrollingEnabled(false);
        controllerView.stopNestedScroll();
        controllerAdapter = new BorrowControllerAdapter(R.layout.d_controller_item);
        controllerView.setAdapter(controllerAdapter);

        haveRecyclerView.setLayoutManager(new LinearLayoutManager(me));
        borrowHaveAdapter = new BorrowHaveAdapter(R.layout.d_borrow_have_item);
        haveRecyclerView.setAdapter(borrowHaveAdapter);
        borrowHaveAdapter.setOnItemClickListener(new ApplyProductItemClickListener(this));

        borrowNoAdapter.setOnItemChildClickListener(new ProductApplyClickListener(this));

    }

    @Override
    public void initDatas(JumpParameter data) {
        loadApplyProducts();
    }

    /**
     * Splits list into consecutive pages of pageSize items, with the last page possibly shorter.
     * The page count rounds up: 7 items with pageSize 3 give (7+2)/3 = 3 pages. Item j lands on
     * page (j+pageSize)/pageSize - 1, so the pages hold items [0,1,2], [3,4,5] and [6]. An empty
     * list gives no pages. pageSize must be positive, because 0 throws ArithmeticException.
     */
    List<List<ProductEntity>> paginate(List<ProductEntity> list, int pageSize) {
        int size = list.size();
        int number = (size + pageSize - 1) / pageSize;
        List<List<ProductEntity>> result = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            List<ProductEntity> mList = new ArrayList<>();
            for (int j = 0; j < size; j++) {
                if ((j + pageSize) / pageSize == (i + 1)) {
                    mList.add(list.get(j));
                }
                // Stops scanning once the page is full, so later items are not checked for this
                // page.
                if (mList.size() == pageSize) {
                    break;
                }
            }
            result.add(mList);
        }
        return result;
    }

    @Override
    public void setEvents() {

    }
}
