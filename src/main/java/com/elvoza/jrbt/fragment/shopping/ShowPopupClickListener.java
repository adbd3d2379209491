/*
 * Opens the label popup on tap; the tapped view gives showPopup the window to show it in.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final ShoppingMallFragment fragment;

    ShowPopupClickListener(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showPopup(v);
    }
}
