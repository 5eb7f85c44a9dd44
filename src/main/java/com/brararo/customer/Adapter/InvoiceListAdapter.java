/*
 * Shows the customer's invoices as expandable rows and starts payment for pending ones. Each bind
 * resets the row, restores its expanded state from the invoice's "0"/"1" detail flag, fills the
 * nested RecyclerView with a fresh InvoiceDetailsAdapter over that invoice's detail lines, and
 * sets the header, amount and payment status. Tapping the header toggles the nested list and
 * writes the new state back to the Invoice, so it survives rebinding. Tapping Pay Now on a pending
 * invoice builds a PaymentRequest from the invoice and Session values, sends it through the
 * ccavenue call, and opens MyPaymentsActivity with the raw response body.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.Invoice;
import com.brararo.customer.Model.NewInvoiceDetail;
import com.brararo.customer.Model.PaymentRequest;
import com.brararo.customer.MyPaymentsActivity;
import com.brararo.customer.R;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.ViewHolder> {

    private Context context;
    private List<Invoice> data = null;
    Session session;
    /**
     * Retrofit service built once in the constructor and shared by every row's Pay Now button.
     */
    private APIInterface mAPIService;
    /**
     * Overwritten on each bind, so it only holds the adapter of the most recently bound row; each
     * row's nested RecyclerView keeps its own.
     */
    InvoiceDetailsAdapter invoiceDetailsAdapter;

    public InvoiceListAdapter(Context context, List<Invoice> data) {
        this.context = context;
        this.data = data;
        session = new Session(context);
        mAPIService = APIClient.getClient().create(APIInterface.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.invoice_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        try {
            final Invoice productList = data.get(i);
            // Reset the pay button, due date, spinner and arrow first, so the branches below only
            // need to switch things on.
            holder.tv_pay_now.setVisibility(View.GONE);
            holder.tv_pay_due.setVisibility(View.GONE);
            holder.lytloading.setVisibility(View.GONE);
            holder.ivChange.setImageDrawable(context.getDrawable(R.drawable.arrow_down));
            // The detail flag is a string: null is stored back as "0" and collapsed, "1" means
            // expanded with an up arrow, and any other value leaves the nested list's visibility
            // as it is with a down arrow.
            if (productList.getInvoice_detail() == null) {
                productList.setInvoice_detail("0");
                holder.invoice_details.setVisibility(View.GONE);
            } else if (productList.getInvoice_detail().equals("0")) {
                holder.invoice_details.setVisibility(View.GONE);
            } else if (productList.getInvoice_detail().equals("1")) {
                holder.invoice_details.setVisibility(View.VISIBLE);
                holder.ivChange.setImageDrawable(context.getDrawable(R.drawable.arrow_up));
            }

            holder.invoiceData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The nested list's current visibility, not the flag, decides the toggle; the
                    // flag is then written to match so the next bind restores the same state.
                    if (holder.invoice_details.getVisibility() == View.GONE) {
                        holder.invoice_details.setVisibility(View.VISIBLE);
                        productList.setInvoice_detail("1");
                        holder.ivChange.setImageDrawable(context.getDrawable(R.drawable.arrow_up));
                    } else {
                        holder.invoice_details.setVisibility(View.GONE);
                        productList.setInvoice_detail("0");
                        holder.ivChange.setImageDrawable(context.getDrawable(R.drawable.arrow_down));
                    }
                }
            });

            List<NewInvoiceDetail> invoiceDetails = productList.getInvoiceDetails();
            holder.invoice_details.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            // A new nested adapter is built on every bind over the invoice's own detail list.
            invoiceDetailsAdapter = new InvoiceDetailsAdapter(context, invoiceDetails);
            holder.invoice_details.setAdapter(invoiceDetailsAdapter);

            holder.lytloading.setVisibility(View.GONE);

            holder.tvInvoiceDate.setText("Date : " + productList.getInvoiceDate());
            holder.tv_date.setText(String.valueOf(productList.getInvoiceDate()));

            holder.tvInvoiceID.setText("# Invoice " + productList.getInvoiceId());
            // Compared ignoring case, so "Pending" also shows Pay Now; a null status throws here
            // and the outer catch skips the rest of the bind, leaving the amount and the pay
            // listener unset.
            if (productList.getPaymentStatus().equalsIgnoreCase("pending")) {
                holder.tv_pay_now.setText("Pay Now");
                holder.tv_completed.setVisibility(View.GONE);
                holder.tv_pay_now.setVisibility(View.VISIBLE);

            } else {
                holder.tv_pay_now.setVisibility(View.GONE);

                // The non-pending status text goes onto the hidden pay button; the completed label
                // is what the user sees.
                holder.tv_pay_now.setText(productList.getPaymentStatus());
                holder.tv_completed.setVisibility(View.VISIBLE);
            }
            // tv_pay_due receives the invoice date but stays hidden, since it was set to GONE at
            // the start of this bind.
            holder.tv_pay_due.setText(String.valueOf(productList.getInvoiceDate()));
            holder.tv_amount.setText(productList.getTotalAmount()+" INR");
            holder.tv_pay_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is attached whatever the status, so the tap only acts on a
                    // pending invoice.
                    if (productList.getPaymentStatus().equalsIgnoreCase("pending")) {
                        try {
                            // The amount comes from the invoice total and the billing fields from
                            // Session under the keys shown; merchant_param1 carries the invoice id
                            // as a string, merchant_param2 repeats the user id, and the order id
                            // is sent empty.
                            PaymentRequest paymentRequest = new PaymentRequest();
                            paymentRequest.setAmount(productList.getTotalAmount());

                            paymentRequest.setBilling_email(session.getData("email_address"));
                            paymentRequest.setBilling_name(session.getData("contact_person"));
                            paymentRequest.setUser_id(session.getData("user_id"));
                            paymentRequest.setBilling_address(session.getData("delivery_address"));
                            paymentRequest.setMerchant_param1(String.valueOf(productList.getInvoiceId()));
                            paymentRequest.setMerchant_param2(session.getData("user_id"));
                            paymentRequest.setBilling_tel(session.getData("phone_number"));
                            paymentRequest.setOrderId("");

                            Call<ResponseBody> callPayment = mAPIService.ccavenue(paymentRequest);

                            // Show the spinner and hide the button before enqueueing, so the
                            // button cannot be tapped again while the request is in flight.
                            holder.lytloading.setVisibility(View.VISIBLE);
                            holder.tv_pay_now.setVisibility(View.GONE);
                            callPayment.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Whatever the outcome, the spinner is hidden and the button
                                    // stays hidden; a non-successful HTTP status does nothing
                                    // more.
                                    holder.lytloading.setVisibility(View.GONE);
                                    holder.tv_pay_now.setVisibility(View.GONE);
                                    if (response.isSuccessful()) {
                                        String data = "";
                                        try {
                                            // If reading the body fails, the error is shown and
                                            // MyPaymentsActivity does not open.
                                            data = response.body().string();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            Toast.makeText(context, context.getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // The body string is passed unparsed under the "data"
                                        // extra.
                                        Intent intent = new Intent(context, MyPaymentsActivity.class).
                                                putExtra("data", data);
                                        // NEW_TASK lets the start work when context is not an
                                        // Activity, which Android requires for starting an
                                        // activity from such a context.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);

                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // A failed call hides the spinner, keeps the button hidden and
                                    // shows the server error message.
                                    holder.lytloading.setVisibility(View.GONE);
                                    holder.tv_pay_now.setVisibility(View.GONE);
                                    Toast.makeText(context, context.getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();

                                }
                            });
                        } catch (Exception e) {
                            // An exception while building or enqueueing the request is only
                            // printed; if it comes after the spinner was shown, the spinner stays
                            // visible.
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same row.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every row view once; invoiceData is the tappable header and invoice_details is the
     * nested list it expands.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lytInvoice;
        public LinearLayout lytloading;
        public LinearLayout invoiceData;

        public TextView tvInvoiceID;
        public TextView tv_amount;
        public TextView tv_status;
        public TextView tv_pay_due;
        public TextView tv_pay_now;
        public TextView tv_completed;
        public TextView tv_date;
        public TextView tvInvoiceDate;
        RecyclerView invoice_details;
        ImageView ivChange;


        public ViewHolder(View itemView) {
            super(itemView);
            lytInvoice = itemView.findViewById(R.id.lytInvoice);
            tvInvoiceID = itemView.findViewById(R.id.tvInvoiceID);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_pay_due = itemView.findViewById(R.id.tv_pay_due);
            tv_pay_now = itemView.findViewById(R.id.tv_pay_now);
            lytloading = itemView.findViewById(R.id.lytloading);
            invoice_details = itemView.findViewById(R.id.invoice_details);
            ivChange = itemView.findViewById(R.id.ivChange);
            invoiceData = itemView.findViewById(R.id.invoiceData);
            tv_completed = itemView.findViewById(R.id.tv_completed);
            tv_date = itemView.findViewById(R.id.tv_date);
            tvInvoiceDate = itemView.findViewById(R.id.tvInvoiceDate);
        }
    }
}
