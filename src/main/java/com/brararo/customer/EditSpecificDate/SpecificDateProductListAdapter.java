/*
 * Binds each ProductList to a product_list_item row. It picks the row icon from the position tag
 * ("1", "2" or "3"). A row is marked selected when the session's "specific_date_product_list"
 * holds an entry with the same product id and category id and a non-zero unit. Tapping a row opens
 * SpecificDateProductDetailsActivity with the product's fields as extras. The session list is read
 * again on every bind, so a new adapter picks up changes made on the details screen.
 */
package com.brararo.customer.EditSpecificDate;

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
import com.brararo.customer.R;

import java.util.ArrayList;
import java.util.List;

public class SpecificDateProductListAdapter extends RecyclerView.Adapter<SpecificDateProductListAdapter.ViewHolder> {
    Animation animation;
    Session session;
    private Context context;
    private List<ProductList> data;
    /**
     * Position tag passed from the list screen. It is compared only with "1", "2" and "3" when
     * choosing the icon.
     */
    String strposition;

    public SpecificDateProductListAdapter(Context context, List<ProductList> data, String position) {
        this.context = context;
        this.data = data;
        session = new Session(context);
        strposition = position;
        animation = AnimationUtils.loadAnimation(context, R.anim.animation_btn);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        final ProductList product = data.get(position);
        holder.tv_product_name.setText(product.getPrdName());
        holder.tv_unit.setText(String.valueOf(product.getUnit()));
        holder.tv_description.setText(product.getPrdDesc());
        // For a price of "20" the label reads "Cost : 20 INR".
        holder.tv_cost.setText("Cost : " + product.getPrdPrice() + " INR");
        // A tag other than "1", "2" or "3" sets no drawable, leaving whatever the inflated row
        // already shows.
        if (strposition.equals("1")) {
            holder.ivProduct.setImageDrawable(context.getDrawable(R.drawable.ic_refershing_tea));
        } else if (strposition.equals("2")) {
            holder.ivProduct.setImageDrawable(context.getDrawable(R.drawable.ic_strong_coffee));
        } else if (strposition.equals("3")) {
            holder.ivProduct.setImageDrawable(context.getDrawable(R.drawable.ic_snacks2));
        }

        ArrayList<ProductList> temp = new ArrayList<>();
        temp = session.getProduct("specific_date_product_list");
        // The marker is hidden first and shown only on a match, so it reflects only the current
        // session list.
        holder.tv_selected.setVisibility(View.GONE);

        // A null result from the session is treated as an empty list, so no row is marked.
        if (temp == null) {
            temp = new ArrayList<>();
        }

        if (temp.size() != 0) {
            for (int i = 0; i < temp.size(); i++) {
                // All three conditions must hold. For a stored entry with product id 5, category
                // id 2 and unit 0, the row for product 5 in category 2 stays unmarked.
                if (temp.get(i).getPrdId() == product.getPrdId() && temp.get(i).getPrdCategoryID() == product.getPrdCategoryID() && temp.get(i).getUnit()!=0) {
                    holder.tv_selected.setVisibility(View.VISIBLE);
                }
            }
        }

        holder.lytProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.lytProduct.startAnimation(animation);
                // Sends the product's name, description, category, ids, price, weekday delivery
                // values, unit, preferred time and service date under fixed keys.
                context.startActivity(new Intent(context, SpecificDateProductDetailsActivity.class)
                        .putExtra("product_name", product.getPrdName())
                        .putExtra("product_desc", product.getPrdDesc())
                        .putExtra("category_name", product.getCategoryName())
                        .putExtra("category_id", product.getPrdCategoryID())
                        .putExtra("product_id", product.getPrdId())
                        .putExtra("price", product.getPrdPrice())
                        .putExtra("fri", product.getDelivery_fri())
                        .putExtra("mon", product.getDelivery_mon())
                        .putExtra("tue", product.getDelivery_tue())
                        .putExtra("wed", product.getDelivery_wed())
                        .putExtra("thu", product.getDelivery_thu())
                        .putExtra("sat", product.getDelivery_sat())
                        .putExtra("sun", product.getDelivery_sun())
                        .putExtra("unit", product.getUnit())
                        .putExtra("preferred_time", product.getPreferredTime())
                        .putExtra("service_date", product.getService_from_date())
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each position gets its own view type. RecyclerView then reuses a holder only for the same
     * position, so rows never share recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_product_name, tv_unit, tv_description, tv_cost, tv_selected;
        public LinearLayout lytProduct;
        public ImageView ivProduct;

        public ViewHolder(View v) {
            super(v);
            lytProduct = v.findViewById(R.id.lytProduct);
            tv_product_name = v.findViewById(R.id.tv_product_name);
            tv_unit = v.findViewById(R.id.tv_unit);
            tv_description = v.findViewById(R.id.tv_description);
            tv_cost = v.findViewById(R.id.tv_cost);
            tv_selected = v.findViewById(R.id.tv_selected);
            ivProduct = v.findViewById(R.id.ivProduct);
        }
    }
}
