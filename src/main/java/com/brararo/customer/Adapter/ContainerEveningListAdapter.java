/*
 * Binds a list of EveningPendingContainersDetail items to RecyclerView rows, one row per item,
 * each inflated from container_list_item. The constructor keeps the context and the list.
 * onBindViewHolder reads the item at the given position and writes its category, size name in
 * parentheses, unit count, delivery date and a localized session label into the holder's views.
 * getItemCount and getItemViewType both come straight from the list and the position, so the
 * caller has to notify the adapter after changing that list.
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
import com.brararo.customer.Model.EveningPendingContainersDetail;
import com.brararo.customer.R;

import java.util.List;

/**
 * Shows one pending container per row, built from EveningPendingContainersDetail items. It uses the
 * same row layout as ContainerListAdapter.
 */
public class ContainerEveningListAdapter extends RecyclerView.Adapter<ContainerEveningListAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so rows show whatever the caller's list holds at the moment each row is
     * bound.
     */
    private List<EveningPendingContainersDetail> data;
    Session session;

    public ContainerEveningListAdapter(Context context, List<EveningPendingContainersDetail> data) {

        this.context = context;
        this.data = data;
        session = new Session(context);
    }

    @Override
    public ContainerEveningListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored: every row uses the same layout, even though getItemViewType returns
        // a different value for each position.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.container_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ContainerEveningListAdapter.ViewHolder holder, final int position) {

        final EveningPendingContainersDetail productList = data.get(position);
        holder.tvproduct_name.setText(productList.getPendingContainerDeliveredCategory());
        // The size name is wrapped in parentheses, e.g. a size name of 500 ml is shown as (500
        // ml).
        holder.tvProductSize.setText("("+productList.getPendingContainerDeliveredSizename()+")");
        holder.tvCount.setText(String.valueOf(productList.getPendingContainerDeliveredUnit()));
        holder.tvdate_delivered.setText(productList.getPendingContainerDeliveredDate());
        holder.tvCount.setText(String.valueOf(productList.getPendingContainerDeliveredUnit()));



        // Maps the session code to a string resource: "M" to Morning, "E" to Evening, and "M,E" to
        // MoringEvening. Any other code leaves tv_session with the text it already had.
        if (productList.getPendingContainerDeliveredSession().equals("M")){
            holder.tv_session.setText(context.getString(R.string.Morning));
        }
        else if (productList.getPendingContainerDeliveredSession().equals("E")){
            holder.tv_session.setText(context.getString(R.string.Evening));
        }
        else if (productList.getPendingContainerDeliveredSession().equals("M,E")){
            holder.tv_session.setText(context.getString(R.string.MoringEvening));
        }



    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a recycled holder is only
        // handed back to a row at the same position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvProductSize,tvproduct_name,tvdate_delivered,tvCount,tv_session;
        public LinearLayout lytContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each id has to exist in container_list_item; otherwise findViewById returns null and
            // the matching field stays null.
            lytContainer = (LinearLayout) itemView.findViewById(R.id.lytContainer);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvProductSize = itemView.findViewById(R.id.tvProductSize);
            tvproduct_name = itemView.findViewById(R.id.tvproduct_name);
            tvdate_delivered = itemView.findViewById(R.id.tvdate_delivered);
            tv_session = itemView.findViewById(R.id.tv_session);

        }
    }
}
