/*
 * Shows promotional banners in a RecyclerView, one lyt_promotion row per PromotionalBanner in the
 * list passed to the constructor. Each bind loads the banner image URL into the row's ImageView
 * with Picasso and sets the title text. Tapping the image opens FullScreenViewActivity with that
 * banner's image URL and title as intent extras. The list is kept by reference, so its current
 * size sets the row count.
 */
package com.brararo.customer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.FullScreenViewActivity;
import com.brararo.customer.Model.PromotionalBanner;
import com.brararo.customer.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromotionListAdapter extends RecyclerView.Adapter<PromotionListAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is read again on every bind and count, so the owner must notify the adapter after
     * changing it.
     */
    private List<PromotionalBanner> data;
    Session session;

    public PromotionListAdapter( Context context,  List<PromotionalBanner> data) {
        this.context = context;
        this.data = data;
        session = new Session(context);
    }

    // Define a ViewHolder that represents each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Define Views
        public ImageView ivBanner;
        /**
         * Title label shown under the banner image.
         */
        TextView tvTitile;

        // Constructor for ViewHolder class
        public ViewHolder(View itemView) {
            super(itemView);
            ivBanner = (ImageView) itemView.findViewById(R.id.ivBanner);
            tvTitile = (TextView) itemView.findViewById(R.id.tvTitile);


        }
    }

    @Override
    public PromotionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout and pass it to ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_promotion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionListAdapter.ViewHolder holder, int position) {
        // RecyclerView supplies a position from 0 to getItemCount() - 1. Picasso then loads the
        // banner URL asynchronously and shows the no_image drawable if the load fails.
        final PromotionalBanner promotionalBanner = data.get(position);

        // Picasso Library Dependency Needed
        Picasso.get()
                .load(promotionalBanner.getBannerimage())
                .error(context.getDrawable(R.drawable.no_image))
                .into(holder.ivBanner);
        // The holder may be recycled, so the title is overwritten on every bind and never left
        // from an earlier row.
        holder.tvTitile.setText(promotionalBanner.getTitle());

        // A new listener replaces the old one on each bind. It captures the final
        // promotionalBanner, so a reused holder opens the banner it now shows.
        holder.ivBanner.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The adapter's stored context starts the activity, and the extras repeat the
                // exact URL and title used for this row.
                context.startActivity(new Intent(context, FullScreenViewActivity.class).putExtra("ImageURL",promotionalBanner.getBannerimage()).putExtra("Title",promotionalBanner.getTitle()));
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
        // Each row's view type is its own position, so onCreateViewHolder gets the position as
        // viewType, and a holder is reused only for that same position.
        return position;
    }
}
