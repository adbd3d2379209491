/*
 * RecyclerView adapter that draws HomeProduct items as cards with logo, name and price. Each bind
 * attaches a RecycleItemClickListener for that position, which forwards the tap to the public
 * itemClickListener. That field must be set before any card is tapped.
 */
package com.elvoza.jrbt.fragment.home;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.fragment.home.bean.HomeProduct;

import java.util.List;

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.ProductViewHolder> {
    /**
     * A null list gives zero items.
     */
    private List<HomeProduct> products;
    public ItemClickCallback itemClickListener;

    public RecycleAdapter(List<HomeProduct> products) {
        this.products = products;
    }

    @Override
    public void onBindViewHolder (ProductViewHolder holder, int position) {
        HomeProduct data = products.get(position);

        holder.image.setImageURI(Uri.parse(data.getLogo()));
        holder.nameText.setText(data.getName());
        // The price is a yen sign followed by getAverageMoney's string form; 500 shows as ¥500.
        holder.priceText.setText("¥" + data.getAverageMoney());
        // A new listener on each bind captures the bound position, so a recycled view gets its new
        // position.
        holder.container.setOnClickListener(new RecycleItemClickListener(this, position));
    }

    @Override
    public int getItemCount() { return products == null ? 0 : products.size(); }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent but not attached, so the RecyclerView supplies the layout
        // params and adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_hotdisplay, viewGroup, false);
        return new ProductViewHolder(v);
    }

    /**
     * Looks up the four child views once per inflated item, so binding does not repeat the
     * lookups.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        TextView nameText, priceText;
        LinearLayout container;

        ProductViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.item_hot_iv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.item_hot_tv_name);
            priceText = (TextView) itemView.findViewById(R.id.item_hot_tv_money);
            container = (LinearLayout) itemView.findViewById(R.id.ll_item_hotdisplay);
        }
    }

    /**
     * Receives card taps as the clicked container view and its bound position.
     */
    public interface ItemClickCallback {
        void onItemClick(View view, int p);
    }

}
