/*
 * Lists notifications, each row with a title, a date-and-time line, a description and an optional
 * notification date. When that date is present, tapping the row's lytSpecificDate area opens
 * EditSpecificDateActivity with the date passed as the "date" extra; rows without one ignore the
 * tap.
 */
package com.brararo.customer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.EditSpecificDate.EditSpecificDateActivity;
import com.brararo.customer.Model.NotificationDatum;
import com.brararo.customer.R;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private Context context;
    private List<NotificationDatum> data = null;
    Session session;

    public NotificationListAdapter(Context context, List<NotificationDatum> data) {
        this.context = context;
        this.data = data;
        session = new Session(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lyt_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        // This bind has no try/catch, so an exception from the model or a null list propagates to
        // RecyclerView.
        final NotificationDatum promotionalBanner = data.get(i);
        holder.tvTitile.setText(promotionalBanner.getTitle());
        // Date and time are joined with a single space; a null part appears as the text null
        // through string concatenation.
        holder.tvDate.setText(promotionalBanner.getDate() + " " + promotionalBanner.getTime());
        holder.tvDescription.setText(promotionalBanner.getDescription());
        // An empty or missing date hides the date.
        if (!TextUtils.isEmpty(promotionalBanner.getNotificationDate())) {
            holder.tvNotifyDate.setText(String.valueOf(promotionalBanner.getNotificationDate()));
            holder.tvNotifyDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvNotifyDate.setVisibility(View.GONE);
        }
        holder.lytSpecificDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is repeated at tap time because the listener is set on every row; rows
                // without a date do nothing.
                if (!TextUtils.isEmpty(promotionalBanner.getNotificationDate())) {
                    String notificationDate = String.valueOf(promotionalBanner.getNotificationDate());
                        // No NEW_TASK flag is added, so context is expected to be an Activity.
                        context.startActivity(new Intent(context, EditSpecificDateActivity.class).
                                putExtra("date", notificationDate));

                }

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
        public ImageView ivBanner;
        TextView tvTitile, tvDate, tvDescription, tvNotifyDate;
        LinearLayout lytSpecificDate;

        /**
         * Looks up the row views once per holder so binding only sets text and visibility.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivBanner = (ImageView) itemView.findViewById(R.id.ivBanner);
            tvTitile = itemView.findViewById(R.id.tvTitile);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvNotifyDate = itemView.findViewById(R.id.tvNotifyDate);
            lytSpecificDate = itemView.findViewById(R.id.lytSpecificDate);
        }
    }
}
