/*
 * Generic list adapter. getView gets a row holder from CommonViewHolder for the fixed layout and
 * the position, lets the subclass fill it through convert with that position's item, and returns
 * the holder's view. The data list starts empty and is swapped whole through setmDatas.
 */
package com.elvoza.jrbt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for one row layout. Rows come from CommonViewHolder; subclasses only bind an item
 * in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Starts as an empty list, so getCount is 0 before any data is set.
     */
    protected List<T> mDatas = new ArrayList<>();
    private final int layoutResId;

    public CommonAdapter(Context context, int layoutResId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
    }

    /**
     * Replaces the shown list with the one given (kept by reference, not copied) and redraws.
     */
    public void setmDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list passed to setmDatas counts as empty here.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Expects a position below getCount; there is no range check.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids change whenever the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.obtain(mContext, convertView, parent, layoutResId, position);
        convert(holder, getItem(position));
        return holder.getItemView();
    }

    public abstract void convert(CommonViewHolder holder, T item);
}
