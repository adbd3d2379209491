/*
 * Inflates one list row, stores itself as that row view's tag so a recycled row hands back the
 * same holder, and caches the row's child views by id. Callers get a holder through obtain, then
 * set text by view id through setters that return the holder so calls can be chained.
 */
package com.elvoza.jrbt.adapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class CommonViewHolder {
    /**
     * A lookup that finds nothing stores null, and a stored null counts as a miss, so an id that
     * is absent from the layout is searched again on every call.
     */
    private final SparseArray<View> views;
    private View itemView;
    private int position;
    private Context context;
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * 构造方法，完成相关的初始化
     */
    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        // A recycled row gets its old holder back from obtain, so this position and context stay
        // those of the row's first binding.
        this.position = position;//将listview的位置参数化
        this.context = context;
        this.views = new SparseArray<View>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // obtain reads this tag back when the list passes this view in again as convertView.
        itemView.setTag(this);

        // The options cache images in memory and on disk, scale them exactly, and decode them as
        // RGB_565, which uses two bytes per pixel instead of four for ARGB_8888.
        DisplayImageOptions.Builder showImgOptions = new DisplayImageOptions.Builder();
        showImgOptions.cacheInMemory(true);
        showImgOptions.cacheOnDisk(true);
        showImgOptions.imageScaleType(ImageScaleType.EXACTLY);
        showImgOptions.bitmapConfig(Bitmap.Config.RGB_565);
        showImgOptions.considerExifParams(true);
        displayOptions = showImgOptions.build();
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static CommonViewHolder obtain(Context context, View convertView,
                                          ViewGroup parent, int layoutId, int position) {
        // Only a null convertView inflates a new row. Otherwise layoutId and position are ignored
        // and the tagged holder is returned, so a view that was not made here gives null or a
        // ClassCastException.
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        return (CommonViewHolder) convertView.getTag();
    }

    /**
     * 获取当前的条目的View视图
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so if the caller asks for the wrong type T, the
        // ClassCastException surfaces at the caller's assignment.
        return (T) view;
    }
    public CommonViewHolder setText2(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }
    public CommonViewHolder setSpannableText(int viewId, SpannableString ss) {
        TextView view = findView(viewId);
        view.setText(ss);
        return this;
    }
}
