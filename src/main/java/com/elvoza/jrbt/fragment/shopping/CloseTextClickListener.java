/*
 * Dismisses the popup window it was built with when tapped; showPopup attaches it to the popup's
 * close text.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.view.View;
import android.widget.PopupWindow;

class CloseTextClickListener implements View.OnClickListener {
    final ShoppingMallFragment fragment;
    final PopupWindow popupWindow;

    CloseTextClickListener(ShoppingMallFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
