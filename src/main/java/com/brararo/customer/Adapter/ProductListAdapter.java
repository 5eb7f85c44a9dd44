/*
 * Lists products and opens ProductDetailsActivity for the tapped one. The strposition string given
 * by the caller picks one image for every row, and each bind reads the saved "product_list" from
 * Session to mark products already chosen with a non-zero unit. A tap plays the shared button
 * animation and passes the product's fields, including its per-day delivery values, as intent
 * extras.
 */
package com.brararo.customer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.ProductList;
import com.brararo.customer.ProductDetailsActivity;
import com.brararo.customer.R;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    private Context context;
    private List<ProductList> data;
    /**
     * Selects the row image: "1", "2" or "3" each map to one drawable, and any other value leaves
     * the image view as the layout or an earlier bind left it.
     */
    String strposition;
    Session session;
    /**
     * Loaded once in the constructor and shared by every row's click.
     */
    Animation animation;

    public ProductListAdapter(Context context, List<ProductList> data, String strposition) {
        this.context = context;
        this.data = data;
        session = new Session(context);
        this.strposition = strposition;
        animation= AnimationUtils.loadAnimation(context, R.anim.animation_btn);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        final ProductList productList = data.get(i);
        holder.tv_product_name.setText(productList.getPrdName());
        holder.tv_unit.setText(String.valueOf(productList.getUnit()));
        holder.tv_description.setText(productList.getPrdDesc());
        holder.tv_cost.setText("Cost : " + productList.getPrdPrice() + " INR");

        // equals is called on strposition, so it must not be null; this bind has no try/catch.
        if (strposition.equals("1")) {
            holder.ivProduct.setImageDrawable(context.getDrawable(R.drawable.ic_refershing_tea));
        } else if (strposition.equals("2")) {
            holder.ivProduct.setImageDrawable(context.getDrawable(R.drawable.ic_strong_coffee));
        } else if (strposition.equals("3")) {
            holder.ivProduct.setImageDrawable(context.getDrawable(R.drawable.ic_snacks2));
        }

        // Read from Session on every bind, so a change saved elsewhere shows once the row is bound
        // again; a null result is treated as an empty list.
        ArrayList<ProductList> myList = session.getProduct("product_list");
        // Hide the badge first so that only a match below shows it.
        holder.tv_selected.setVisibility(View.GONE);
        if (myList == null) {
            myList = new ArrayList<>();
        }
        if (myList.size() != 0) {
            for (int j = 0; j < myList.size(); j++) {
                // A saved item matches when both product id and category id equal this product's
                // and its unit is non-zero; e.g. saved id 7, category 2, unit 3 marks product 7 of
                // category 2, while unit 0 leaves it unmarked. The loop does not stop at a match,
                // which changes nothing since it only ever sets VISIBLE.
                if (myList.get(j).getPrdId() == productList.getPrdId()
                        && myList.get(j).getPrdCategoryID() == productList.getPrdCategoryID()
                        && myList.get(j).getUnit() != 0) {
                    holder.tv_selected.setVisibility(View.VISIBLE);
                }
            }
        }

        holder.lytProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation starts and the launch follows at once, without waiting for it to
                // finish.
                holder.lytProduct.startAnimation(animation);
                // Extras go under these string keys with the types the ProductList getters return,
                // so any reader must use the same keys and types; no NEW_TASK flag is added, so
                // context is expected to be an Activity.
                context.startActivity(new Intent(context, ProductDetailsActivity.class)
                        .putExtra("product_name", productList.getPrdName())
                        .putExtra("product_desc", productList.getPrdDesc())
                        .putExtra("category_name", productList.getCategoryName())
                        .putExtra("category_id", productList.getPrdCategoryID())
                        .putExtra("product_id", productList.getPrdId())
                        .putExtra("price", productList.getPrdPrice())
                        .putExtra("fri", productList.getDelivery_fri())
                        .putExtra("mon", productList.getDelivery_mon())
                        .putExtra("tue", productList.getDelivery_tue())
                        .putExtra("wed", productList.getDelivery_wed())
                        .putExtra("thu", productList.getDelivery_thu())
                        .putExtra("sat", productList.getDelivery_sat())
                        .putExtra("sun", productList.getDelivery_sun())
                        .putExtra("unit", productList.getUnit())
                        .putExtra("preferred_time", productList.getPreferredTime())
                        .putExtra("service_date", productList.getService_from_date()));
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are only reused for
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lytProduct;

        public TextView tv_product_name;
        public TextView tv_unit;
        public TextView tv_description;
        public TextView tv_cost;
        public TextView tv_selected;

        public ImageView ivProduct;

        /**
         * Looks up the row views once; lytProduct is the tappable area that gets the click
         * listener and animation.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            lytProduct = itemView.findViewById(R.id.lytProduct);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_cost = itemView.findViewById(R.id.tv_cost);
            tv_selected = itemView.findViewById(R.id.tv_selected);
            ivProduct = itemView.findViewById(R.id.ivProduct);
        }
    }

}
