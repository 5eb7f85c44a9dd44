/*
 * Shows the customer's past payments, one row per PaymentListDatum with invoice number, amount,
 * payment mode, creation date and order status. It only displays the list it is given and sets no
 * listeners.
 */
package com.brararo.customer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.Model.PaymentListDatum;
import com.brararo.customer.R;

import java.util.ArrayList;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, held by reference; getItemCount reads its size, so it must not be null.
     */
    private ArrayList<PaymentListDatum> data = null;

    public PaymentListAdapter(Context context, ArrayList<PaymentListDatum> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_payment_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // The item is fetched outside the try, so an out-of-range index still throws; only errors
        // while setting text are caught and printed.
        final PaymentListDatum productList = data.get(i);
        try {
            holder.tv_invoice_no.setText("# Invoice " + productList.getInvoiceNo());
            // Amount is concatenated as is, so 250 shows as "250 INR"; the invoice number gets a
            // "# Invoice " prefix.
            holder.tv_amount.setText(productList.getAmount()+" INR");
            // String.valueOf turns a null object into the text "null" instead of throwing.
            holder.tv_payment_mode.setText(String.valueOf(productList.getPaymentMode()));
            holder.tv_paid_date.setText(String.valueOf(productList.getCreatedAt()));
            holder.tv_payment_status.setText(String.valueOf(productList.getOrderStatus()));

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
        public TextView tv_invoice_no;
        public TextView tv_amount;
        public TextView tv_payment_status;
        public TextView tv_payment_mode;
        public TextView tv_paid_date;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_invoice_no = itemView.findViewById(R.id.tv_invoice_no);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_paid_date = itemView.findViewById(R.id.tv_paid_date);
            tv_payment_mode = itemView.findViewById(R.id.tv_payment_mode);
            tv_payment_status = itemView.findViewById(R.id.tv_payment_status);
        }
    }

}
