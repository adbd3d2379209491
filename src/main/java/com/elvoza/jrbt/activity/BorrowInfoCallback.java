/*
 * Handles the response of the borrowing-info request sent by MyBorrowMoneyActivity and writes the
 * result straight into that activity's package-private lists, views and adapters. With no applied
 * products it shows the empty layout, pages the other products into groups of three and adds one
 * controller entry per group. Otherwise it shows the applied list with a footer.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;
import android.view.View;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.entity.BorrowEntity;
import com.elvoza.jrbt.entity.RvControllerEntity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

class BorrowInfoCallback extends JsonCallback<JddResponse<BorrowEntity>> {


    /**
     * Screen whose fields this callback rewrites; the second constructor argument only goes to the
     * superclass.
     */
    final MyBorrowMoneyActivity activity;

    BorrowInfoCallback(MyBorrowMoneyActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<JddResponse<BorrowEntity>> response) {
        try {
            BorrowEntity entity = response.body().data;
            if (entity == null) {
                return;
            }
            if (entity.getApplyProductVOList().isEmpty()) {
                activity.haveRecyclerView.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.pagedProducts.clear();
                // Seven products give pages of 3, 3 and 1, so three controller entries follow, and
                // only the first of them is checked.
                activity.pagedProducts = activity.paginate(entity.getProductVOList(), 3);
                activity.controllerEntities.clear();
                for (int i = 0; i < activity.pagedProducts.size(); i++) {
                    RvControllerEntity controllerEntity = new RvControllerEntity();
                    if (i == 0) {
                        controllerEntity.setCheck(true);
                    } else {
                        controllerEntity.setCheck(false);
                    }
                    activity.controllerEntities.add(controllerEntity);
                }
                activity.controllerAdapter.setNewData(activity.controllerEntities);
                activity.borrowNoAdapter.setNewData(activity.pagedProducts);
            } else {
                activity.haveRecyclerView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.applyProducts.clear();
                activity.applyProducts.addAll(entity.getApplyProductVOList());
                activity.borrowHaveAdapter.setNewData(activity.applyProducts);
                View view = View.inflate(activity.me, R.layout.item_footer_view, null);
                activity.borrowHaveAdapter.addFooterView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
