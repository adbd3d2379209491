/*
 * Shows each PopListBean's getShow text in an item_years row and paints at most one row, the one
 * at selectedPosition, with the checked color and background. Rows are recycled through a small
 * holder kept in the view tag, and changing the selection redraws the list.
 */
package com.elvoza.jrbt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.fragment.allborrowing.PopListBean;

import java.util.ArrayList;

public class PopListAdapter extends BaseAdapter {
    Context context;
    ArrayList<PopListBean> items;
    /**
     * The field is shared across getView calls and only ever holds the holder of the row being
     * bound right now.
     */
    ViewHolder holder = null;
    int selectedPosition = -1;

    /**
     * selectedPosition is used directly as the index of the initially checked row.
     */
    public PopListAdapter(ArrayList<PopListBean> items,Context context,int selectedPosition) {
        this.context= context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }
    /**
     * The redraw is skipped when pos is already selected. A value that matches no row, such as -1,
     * leaves every row unchecked.
     */
    public void setSelectedPosition(int pos){
        if (selectedPosition != pos){
            selectedPosition = pos;
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        // A null list shows as empty, but getItem and getView still index items without a null
        // check.
        return items == null ? 0:items.size();

    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_years,parent,false);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_year_day);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position).getShow());
        // Both branches set both the text color and the background, so a recycled row that was
        // checked does not carry its checked look into an unchecked slot.
        if (selectedPosition == position) {
            holder.textView.setTextColor(
                    context.getResources().getColor(R.color.bg_white));
            holder.textView.setBackgroundResource(R.drawable.bg_popitem_checked);
        } else {
            holder.textView.setTextColor(
                    context.getResources().getColor(R.color.colorPrimaryDark2));
            holder.textView.setBackgroundResource(R.drawable.bg_popitem_unchecked);
        }
        return convertView;
    }
    public class ViewHolder {
        TextView textView;
    }
}
