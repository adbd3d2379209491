/*
 * Debounced card tap that forwards the clicked view and the position captured at bind time to the
 * adapter's itemClickListener, which is read only when the tap arrives.
 */
package com.elvoza.jrbt.fragment.home;

import android.view.View;

import com.elvoza.jrbt.listener.NoDoubleClickListener;

class RecycleItemClickListener extends NoDoubleClickListener {
    final RecycleAdapter adapter;
    final int position;

    RecycleItemClickListener(RecycleAdapter a, int p){ adapter = a; position = p; }

    @Override
    public void onNoDoubleClick(View view) {
        adapter.itemClickListener.onItemClick(view, position);
    }

}
