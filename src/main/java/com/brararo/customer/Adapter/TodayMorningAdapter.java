/*
 * Shows the day's morning items in a read-only list, one today_list_item row per
 * MorningProductItem. Each bind writes the product name, a "Qty : " line with the unit, and a
 * "Cost : … INR" line. The row container is looked up, but no click handling is attached. The list
 * is kept by reference, and its size gives the row count.
 */
package com.brararo.customer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.MorningProductItem;
import com.brararo.customer.R;

import java.util.List;

public class TodayMorningAdapter extends RecyclerView.Adapter<TodayMorningAdapter.ViewHolder> {
    private Context context;
    /**
     * Read on every bind and count, so the adapter must be notified after the list changes.
     */
    private List<MorningProductItem> data;

    Session session;

    public TodayMorningAdapter(Context context, List<MorningProductItem> data) {
        this.context = context;
        this.data = data;
        session=new Session(context);
    }

    // Define a ViewHolder that represents each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Define Views

        public TextView tv_product_name;
        public TextView tv_qty;
        public TextView tv_cost;
        public LinearLayout lytProduct;

        // Constructor for ViewHolder class
        public ViewHolder(View itemView) {
            super(itemView);
            lytProduct         = (LinearLayout) itemView.findViewById(R.id.lytProduct);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_cost         = (TextView) itemView.findViewById(R.id.tv_cost);
            tv_qty        = (TextView) itemView.findViewById(R.id.tv_qty);

        }
    }

    @Override
    public TodayMorningAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout and pass it to ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.today_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TodayMorningAdapter.ViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1.
        final MorningProductItem productList = data.get(position);

        // Only the product name is shown here, without the category.
        holder.tv_product_name.setText(productList.getProductName());
        // A unit of 3 shows as "Qty : 3".
        holder.tv_qty.setText("Qty : "+productList.getProductUnit());
        // A cost of 25 shows as "Cost : 25 INR".
        holder.tv_cost.setText("Cost : "+productList.getProductCost() + " INR");


    }


    @Override
    public int getItemCount() {
        // Return the size (count) of the data list
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is returned as the view type, so holders are reused only for the same
        // position.
        return position;
    }
}
