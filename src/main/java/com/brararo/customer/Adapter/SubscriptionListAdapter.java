/*
 * Lists the customer's subscriptions, one mysubscription_list_item row per SubscriptionListData.
 * Each bind shows the category, unit, product name and cost. It picks a fixed icon by matching the
 * category name, and it styles a morning and an evening badge from the preferred-time code.
 * Tapping a row opens MySubscriptionDetailsActivity with the subscription's fields as extras: ids,
 * price, unit, preferred time, service start date and one value per weekday. The list is kept by
 * reference, and its size gives the row count.
 */
package com.brararo.customer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.SubscriptionListData;
import com.brararo.customer.MySubscriptionDetailsActivity;
import com.brararo.customer.R;

import java.util.List;

/**
 * Custom Adapter from Recycler View which extends RecyclerView Adapter
 * Bind 'data' to ViewHolder
 */
public class SubscriptionListAdapter extends RecyclerView.Adapter<SubscriptionListAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is read on every bind and count, so changes to it show only after the adapter is
     * notified.
     */
    private List<SubscriptionListData> data;

    Session session;

    public SubscriptionListAdapter(Context context, List<SubscriptionListData> data) {
        this.context = context;
        this.data = data;
        session=new Session(context);
    }

    // Define a ViewHolder that represents each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Define Views

        public TextView tv_product_name;
        public TextView tv_unit;
        public TextView tv_description;
        public TextView tv_cost;
        public TextView tv_selected;
        /**
         * Row container that carries the click listener for the whole item.
         */
        public LinearLayout lytProduct;
        /**
         * Morning and evening badges. Every bind resets the background and text colour of both, so
         * a recycled row keeps none of the previous item's highlight.
         */
        public TextView tvMorning;
        public TextView tvEvening;
        /**
         * The icon comes from a bundled drawable chosen by category, not from a URL.
         */
        ImageView ivProductimage;

        // Constructor for ViewHolder class
        public ViewHolder(View itemView) {
            super(itemView);
            lytProduct        = (LinearLayout) itemView.findViewById(R.id.lytProduct);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_unit         = (TextView) itemView.findViewById(R.id.tv_unit);
            tv_description  = (TextView) itemView.findViewById(R.id.tv_description);
            tv_cost         = (TextView) itemView.findViewById(R.id.tv_cost);
            tv_selected         = (TextView) itemView.findViewById(R.id.tv_selected);
            tvMorning        = (TextView) itemView.findViewById(R.id.tvMorning);
            tvEvening       = (TextView) itemView.findViewById(R.id.tvEvening);
             ivProductimage      = (ImageView) itemView.findViewById(R.id.ivProductimage);

        }
    }

    @Override
    public SubscriptionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout and pass it to ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mysubscription_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubscriptionListAdapter.ViewHolder holder, int position) {
        // Final, so the click listener below can capture the item for this bind.
        final SubscriptionListData productList = data.get(position);

        // The category name goes into the product-name view, and the product name goes into the
        // description view.
        holder.tv_product_name.setText(productList.getCategoryName());
        // String.valueOf makes setText take the CharSequence overload, so a numeric unit shows as
        // text and is not looked up as a resource id.
        holder.tv_unit.setText(String.valueOf(productList.getProductUnit()));
        holder.tv_description.setText(productList.getProductName());
        // A cost of 30 is shown as "Cost : 30 INR".
        holder.tv_cost.setText("Cost : " + productList.getProductCost() + " INR");


        // String.equals matches exact case. "Tea" gets the tea icon and "snacks" gets the snacks
        // icon. Any other name, "tea" or "Snacks" included, falls through to the coffee icon.
        if (productList.getCategoryName().equals("Tea")){
            holder.ivProductimage.setImageDrawable(context.getDrawable(R.drawable.ic_refershing_tea));
        }
        else if (productList.getCategoryName().equals("snacks")){
            holder.ivProductimage.setImageDrawable(context.getDrawable(R.drawable.ic_snacks2));
        }
        else {
            holder.ivProductimage.setImageDrawable(context.getDrawable(R.drawable.ic_strong_coffee));
        }

        // The preferred time is compared as an exact string. "M,E" marks both badges red with
        // white text. "M" and "E" mark only one badge. Any other value, such as "E,M", leaves both
        // badges plain.
        if (productList.getPreferredTime().equals("M,E")){
            holder.tvMorning.setBackground(context.getResources().getDrawable(R.drawable.round_weekday_red));
            holder.tvMorning.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvEvening.setBackground(context.getResources().getDrawable(R.drawable.round_weekday_red));
            holder.tvEvening.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvMorning.setVisibility(View.VISIBLE);
            holder.tvEvening.setVisibility(View.VISIBLE);
        }else if (productList.getPreferredTime().equals("M")){
            holder.tvMorning.setBackground(context.getResources().getDrawable(R.drawable.round_weekday_red));
            holder.tvMorning.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvEvening.setBackground(context.getResources().getDrawable(R.drawable.round_weekday));
            holder.tvEvening.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvEvening.setVisibility(View.VISIBLE);
        }
        else if (productList.getPreferredTime().equals("E")){
            holder.tvEvening.setBackground(context.getResources().getDrawable(R.drawable.round_weekday_red));
            holder.tvEvening.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvMorning.setBackground(context.getResources().getDrawable(R.drawable.round_weekday));
            holder.tvMorning.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvMorning.setVisibility(View.VISIBLE);
        }
        else {
            holder.tvMorning.setBackground(context.getResources().getDrawable(R.drawable.round_weekday));
            holder.tvMorning.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvEvening.setBackground(context.getResources().getDrawable(R.drawable.round_weekday));
            holder.tvEvening.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvMorning.setVisibility(View.VISIBLE);
            holder.tvEvening.setVisibility(View.VISIBLE);
        }

        // The listener is set again on each bind, so a recycled row opens the subscription it
        // currently shows.
        holder.lytProduct.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The price is sent as a String through String.valueOf. The seven weekday values
                // go under three-letter keys, and the subscription id goes under "subscripe_id".
                context.startActivity(new Intent(context, MySubscriptionDetailsActivity.class).putExtra("product_name",productList.getProductName()).putExtra("product_desc",productList.getProductName())
                        .putExtra("category_name", productList.getCategoryName()).putExtra("category_id",productList.getCategoryId()).putExtra("product_id",productList.getProductId())
                        .putExtra("price",String.valueOf(productList.getProductCost())).putExtra("fri",productList.getFriday()).putExtra("mon",productList.getMonday())
                        .putExtra("tue",productList.getTuesday()).putExtra("wed",productList.getWednesday()).putExtra("thu",productList.getThursday())
                        .putExtra("sat",productList.getSaturday()).putExtra("sun",productList.getSunday()).putExtra("unit",productList.getProductUnit())
                        .putExtra("preferred_time",productList.getPreferredTime()).putExtra("service_date",productList.getServiceFromDate())
                        .putExtra("subscripe_id",productList.getId()));
            }
        });
    }


    @Override
    public int getItemCount() {
        // Return the size (count) of the data list
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position becomes the view type, so each row is a distinct type, and holders are
        // reused only for the same position.
        return position;
    }
}
