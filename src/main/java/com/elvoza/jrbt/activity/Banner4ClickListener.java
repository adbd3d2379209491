/*
 * Subclass that only fixes the remark to "4" and inherits all click handling.
 */
package com.elvoza.jrbt.activity;

/**
 * Opens the first remark "4" banner (the right image).
 */
class Banner4ClickListener extends Banner3ClickListener {

    Banner4ClickListener(OldHandActivity oldHandActivity) {
        super(oldHandActivity, "4");
    }
}
