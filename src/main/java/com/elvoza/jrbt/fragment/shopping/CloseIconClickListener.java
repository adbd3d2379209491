/*
 * Dismisses the popup window it was built with when tapped; showPopup attaches it to the popup's
 * close icon.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.view.View;
import android.widget.PopupWindow;

class CloseIconClickListener implements View.OnClickListener {
    final ShoppingMallFragment fragment;
    final PopupWindow popupWindow;

    CloseIconClickListener(ShoppingMallFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
