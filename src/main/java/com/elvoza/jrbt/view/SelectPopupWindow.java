/*
 * Passes the content view, width and height straight to PopupWindow's constructor and adds no
 * behaviour of its own.
 */
package com.elvoza.jrbt.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup for the filter panel of the borrowing list.
 */
public class SelectPopupWindow extends PopupWindow {

    public SelectPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
