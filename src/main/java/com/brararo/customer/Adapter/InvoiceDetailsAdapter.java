/*
 * Feeds a RecyclerView with the lines of one invoice, one row per NewInvoiceDetail, each showing a
 * date, delivered session, category, quantity name, amount and unit. InvoiceListAdapter builds a
 * new instance on each of its row binds and hands it that invoice's detail list, so this adapter
 * shows exactly the list it is given and adds no listeners.
 */
package com.brararo.customer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.NewInvoiceDetail;
import com.brararo.customer.R;

import java.util.List;

public class InvoiceDetailsAdapter extends RecyclerView.Adapter<InvoiceDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, held by reference; getItemCount reads its size, so it must not be null.
     */
    private List<NewInvoiceDetail> data = null;
    Session session;

    public InvoiceDetailsAdapter(Context context, List<NewInvoiceDetail> data) {
        this.context = context;
        this.data = data;
        session = new Session(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // Any exception while filling the row is printed, and the views set before it keep their
        // new text while the rest keep what the layout or an earlier bind left.
        try {
            final NewInvoiceDetail dataList = data.get(i);

            holder.tvDate.setText(String.valueOf(dataList.getDate()));
            holder.tv_session.setText(dataList.getDeliveredSession());
            holder.tv_categoryname.setText(dataList.getCategoryName());
            holder.tv_productname.setText(dataList.getQuantityName());
            // Amount and unit are joined by plain string concatenation, so an amount of 50 and a
            // unit of 2 show as "50 INR" and "Qty : 2".
            holder.tv_amount.setText(dataList.getAmount() + " INR");
            holder.tvUnit.setText("Qty : "+dataList.getUnit());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;
        public TextView tv_session;
        public TextView tv_categoryname;
        public TextView tv_productname;
        public TextView tv_amount;
        public TextView tvUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tv_session = itemView.findViewById(R.id.tv_session);
            tv_categoryname = itemView.findViewById(R.id.tv_categoryname);
            tv_productname = itemView.findViewById(R.id.tv_productname);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tvUnit = itemView.findViewById(R.id.tvUnit);
        }
    }

}
