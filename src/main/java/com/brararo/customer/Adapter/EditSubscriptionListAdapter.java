/*
 * Lets the user edit the subscription items for one specific date in a RecyclerView. Each row
 * shows an item with +/- quantity buttons, morning and evening checkboxes and a block-delivery
 * action. Rows are read from the list passed in, but every edit is written to
 * EditSpecificDateActivity.subscriptionListData: the row is either replaced with a new
 * SpecificDateSubscription copy or removed, and each removal also appends the row's id to
 * EditSpecificDateActivity.strDaleteID. A session value stored under tomorrow_time_check decides
 * which controls are shown or enabled. After each removal the MyCallBack listener is called so the
 * host can react.
 */
package com.brararo.customer.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.AppInfo;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.EditSpecificDate.EditSpecificDateActivity;
import com.brararo.customer.Model.EditSubscriptionModel.SpecificDateSubscription;
import com.brararo.customer.R;

import java.util.List;

public class EditSubscriptionListAdapter extends RecyclerView.Adapter<EditSubscriptionListAdapter.ViewHolder> {

    private Context context;
    /**
     * Rows are read from this list, while the handlers write to
     * EditSpecificDateActivity.subscriptionListData. notifyDataSetChanged then rebinds from this
     * list, so an edit only appears on screen when both refer to the same list.
     */
    private List<SpecificDateSubscription> data;
    /**
     * Read for the tomorrow_time_check mode, both when binding a row and in the evening click
     * handler.
     */
    Session session;
    MyCallBack myCallback;
    /**
     * Invoked after a row is removed by the block action or by clearing the evening box. The
     * argument is a fixed text that carries no row data; the removed ids exist only in
     * EditSpecificDateActivity.strDaleteID.
     */
    public interface MyCallBack {
        void listenerMethod(String data);
    }



    /**
     * callBack is stored as given and only called from the removal paths, so a null callback makes
     * those paths throw when they reach it.
     */
    public EditSubscriptionListAdapter(Context context, List<SpecificDateSubscription> data, MyCallBack callBack) {

        this.context = context;
        this.data = data;
        session = new Session(context);
        this.myCallback = callBack;

    }

    @Override
    public EditSubscriptionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_subscription_list_item, parent, false);

        return new ViewHolder(itemView);
    }


    @SuppressLint({"SetTextI18n", "CutPasteId"})
    @Override
    public void onBindViewHolder(final EditSubscriptionListAdapter.ViewHolder holder, final int position) {

        // The click handlers below capture this item and this position, and build their
        // replacement objects from its fields.
        final SpecificDateSubscription productList = data.get(position);
        holder.tv_product_name.setText(productList.getCategoryName());
        holder.tv_unit.setText(String.valueOf(productList.getProductUnit()));
        holder.tv_description.setText(productList.getProductName());
        // The cost line uses a literal template, e.g. a cost of 40 is shown as "Cost : 40 INR".
        holder.tv_cost.setText("Cost : " + productList.getProductCost() + " INR");
        // tv_qty starts from the same unit value as tv_unit. The +/- handlers parse their starting
        // number back out of this text.
        holder.tv_qty.setText(String.valueOf(productList.getProductUnit()));


        // Maps preferredTime codes to the two boxes: "M,E" checks both, "M" checks only morning,
        // "E" checks only evening, and any other value clears both.
        if (productList.getPreferredTime().equals("M,E")) {
            holder.cbMorning.setChecked(true);
            holder.cbEvening.setChecked(true);
        } else if (productList.getPreferredTime().equals("M")) {
            holder.cbMorning.setChecked(true);
            holder.cbEvening.setChecked(false);
        } else if (productList.getPreferredTime().equals("E")) {
            holder.cbMorning.setChecked(false);
            holder.cbEvening.setChecked(true);
        } else {
            holder.cbMorning.setChecked(false);
            holder.cbEvening.setChecked(false);
        }


        // tomorrow_time_check picks the mode. "1" hides the morning box and the block button and
        // shows +/-. "2" does the same but makes evening and +/- depend on
        // AppInfo.checkTime_for_today(). Any other value enables both boxes and shows the block
        // button, leaving the +/- visibility as it already was.
        if (session.getData("tomorrow_time_check").equals("1")){
            holder.cbMorning.setVisibility(View.GONE);
            holder.cbMorning.setBackgroundColor(context.getResources().getColor(R.color.grey));
            holder.tvBlock_delivery.setVisibility(View.GONE);

            holder.iv_add.setVisibility(View.VISIBLE);
            holder.iv_remove.setVisibility(View.VISIBLE);
        }
        else if (session.getData("tomorrow_time_check").equals("2")){

            holder.cbMorning.setVisibility(View.GONE);
            holder.cbMorning.setBackgroundColor(context.getResources().getColor(R.color.grey));
            // When checkTime_for_today() returns false, the evening box is disabled and greyed and
            // the +/- buttons are hidden, so in this mode neither session nor quantity can be
            // changed.
            if (AppInfo.checkTime_for_today()){
                holder.cbEvening.setEnabled(true);
                holder.cbEvening.setBackgroundColor(context.getResources().getColor(R.color.white));

                holder.iv_add.setVisibility(View.VISIBLE);
                holder.iv_remove.setVisibility(View.VISIBLE);
            }
            else {
                holder.cbEvening.setEnabled(false);
                holder.cbEvening.setBackgroundColor(context.getResources().getColor(R.color.grey));

                holder.iv_add.setVisibility(View.GONE);
                holder.iv_remove.setVisibility(View.GONE);
            }

            holder.tvBlock_delivery.setVisibility(View.GONE);


        }
        else {

            holder.cbMorning.setEnabled(true);
            holder.cbMorning.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.cbEvening.setEnabled(true);
            holder.cbEvening.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvBlock_delivery.setVisibility(View.VISIBLE);
        }



        // Blocking delivery drops the row. Its id is appended to the comma-separated strDaleteID
        // (the first id goes in alone, e.g. "7", and the next makes it "7,12"). The row is then
        // removed from the activity's list, all rows rebind, and the callback fires last.
        holder.tvBlock_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (EditSpecificDateActivity.strDaleteID.equals("")){
                    EditSpecificDateActivity.strDaleteID = String.valueOf(data.get(position).getId());
                }
                else {
                    EditSpecificDateActivity.strDaleteID = EditSpecificDateActivity.strDaleteID+","+String.valueOf(data.get(position).getId());
                }

                EditSpecificDateActivity.subscriptionListData.remove(position);
                notifyDataSetChanged();
                myCallback.listenerMethod("Your data you want to transfer");
            }
        });


        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                try {

                    // The count is taken from the displayed text, not from productList. If the
                    // text is not a number, parseInt throws, the catch below logs it, and nothing
                    // changes.
                    Integer qty = Integer.parseInt(holder.tv_qty.getText().toString());
                    // The decrement stops at 1: 3 becomes 2 but 1 stays 1, so this button never
                    // takes a quantity to zero.
                    if (qty > 1) {
                        qty = qty - 1;
                    }

                    // A replacement is built instead of changing productList. Each listed field is
                    // copied from the bound item, and only the unit takes the new count.
                    SpecificDateSubscription obj = new SpecificDateSubscription();
                    obj.setId(productList.getId());
                    obj.setUserId(productList.getUserId());
                    obj.setBusinessName(productList.getBusinessName());
                    obj.setProductId(productList.getProductId());
                    obj.setProductName(productList.getProductName());
                    obj.setProductUnit(qty);
                    obj.setProductCost(productList.getProductCost());
                    obj.setCategoryId(productList.getCategoryId());
                    obj.setCategoryName(productList.getCategoryName());
                    obj.setPreferredTime(productList.getPreferredTime());
                    obj.setMonday(productList.getMonday());
                    obj.setTuesday(productList.getTuesday());
                    obj.setWednesday(productList.getWednesday());
                    obj.setThursday(productList.getThursday());
                    obj.setFriday(productList.getFriday());
                    obj.setSaturday(productList.getSaturday());
                    obj.setSunday(productList.getSunday());
                    obj.setServiceFromDate(productList.getServiceFromDate());



                    // Stores the copy at this row's index in the activity's list.
                    EditSpecificDateActivity.subscriptionListData.set(position,obj);



                    // Sets the text directly, so the new count shows even before the rebind that
                    // follows.
                    holder.tv_qty.setText(String.valueOf(qty));
                    notifyDataSetChanged();


                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                try {

                    Integer qty = Integer.parseInt(holder.tv_qty.getText().toString());

                        // The increment has no upper bound, e.g. 2 becomes 3.
                        qty = qty + 1;


                    // Same copy as in the remove handler, with the incremented unit.
                    SpecificDateSubscription obj = new SpecificDateSubscription();
                    obj.setId(productList.getId());
                    obj.setUserId(productList.getUserId());
                    obj.setBusinessName(productList.getBusinessName());
                    obj.setProductId(productList.getProductId());
                    obj.setProductName(productList.getProductName());
                    obj.setProductUnit(qty);
                    obj.setProductCost(productList.getProductCost());
                    obj.setCategoryId(productList.getCategoryId());
                    obj.setCategoryName(productList.getCategoryName());
                    obj.setPreferredTime(productList.getPreferredTime());
                    obj.setMonday(productList.getMonday());
                    obj.setTuesday(productList.getTuesday());
                    obj.setWednesday(productList.getWednesday());
                    obj.setThursday(productList.getThursday());
                    obj.setFriday(productList.getFriday());
                    obj.setSaturday(productList.getSaturday());
                    obj.setSunday(productList.getSunday());
                    obj.setServiceFromDate(productList.getServiceFromDate());


                        EditSpecificDateActivity.subscriptionListData.set(position,obj);






                    holder.tv_qty.setText(String.valueOf(qty));
                    notifyDataSetChanged();




                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // A CheckBox toggles before its click listener runs, so isChecked here already returns the
        // state after the tap.
        holder.cbMorning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String eveningValue = "0", morningValue = "0";
                if (holder.cbEvening.isChecked()) {
                    eveningValue = "1";
                } else {
                    eveningValue = "0";
                }

                if (holder.cbMorning.isChecked()) {
                    morningValue = "1";
                } else {
                    morningValue = "0";
                }


                // At least one session must stay selected. If unticking morning would leave none,
                // morning is ticked again and a toast explains why.
                if (morningValue.equals("0") && eveningValue.equals("0")) {
                    holder.cbMorning.setChecked(true);
                    Toast.makeText(context, context.getString(R.string.session_validation), Toast.LENGTH_LONG).show();
                } else {

                    // Maps the two states back to the codes read when binding, e.g. morning on and
                    // evening off gives "M".
                    String preferred = "";
                    if (morningValue.equals("1") && eveningValue.equals("1")) {
                        preferred = "M,E";

                    } else if (morningValue.equals("1") && eveningValue.equals("0")) {
                        preferred = "M";

                    } else if (morningValue.equals("0") && eveningValue.equals("1")) {
                        preferred = "E";

                    } else if (morningValue.equals("0") && eveningValue.equals("0")) {

                    }

                    // A copy of the bound item with only preferredTime replaced. The unit comes
                    // from productList, not from tv_qty.
                    SpecificDateSubscription obj = new SpecificDateSubscription();
                    obj.setId(productList.getId());
                    obj.setUserId(productList.getUserId());
                    obj.setBusinessName(productList.getBusinessName());
                    obj.setProductId(productList.getProductId());
                    obj.setProductName(productList.getProductName());
                    obj.setProductUnit(productList.getProductUnit());
                    obj.setProductCost(productList.getProductCost());
                    obj.setCategoryId(productList.getCategoryId());
                    obj.setCategoryName(productList.getCategoryName());
                    obj.setPreferredTime(preferred);
                    obj.setMonday(productList.getMonday());
                    obj.setTuesday(productList.getTuesday());
                    obj.setWednesday(productList.getWednesday());
                    obj.setThursday(productList.getThursday());
                    obj.setFriday(productList.getFriday());
                    obj.setSaturday(productList.getSaturday());
                    obj.setSunday(productList.getSunday());
                    obj.setServiceFromDate(productList.getServiceFromDate());



                    EditSpecificDateActivity.subscriptionListData.set(position, obj);
                    notifyDataSetChanged();



                }

            }
        });

        holder.cbEvening.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // As in the morning handler, these states are the ones after the tap.
                String eveningValue = "0", morningValue = "0";
                if (holder.cbEvening.isChecked()) {
                    eveningValue = "1";
                } else {
                    eveningValue = "0";
                }

                if (holder.cbMorning.isChecked()) {
                    morningValue = "1";
                } else {
                    morningValue = "0";
                }



                // With both boxes clear, the result depends on the mode. "0" re-ticks evening and
                // shows the toast. In "1" and "2" the morning box is hidden, so clearing evening
                // drops the row exactly as the block button does.
                if (morningValue.equals("0") && eveningValue.equals("0") && session.getData("tomorrow_time_check").equals("0")) {
                    holder.cbEvening.setChecked(true);
                    Toast.makeText(context, context.getString(R.string.session_validation), Toast.LENGTH_LONG).show();
                }
                else if (morningValue.equals("0") && eveningValue.equals("0") && session.getData("tomorrow_time_check").equals("1")) {

                    if (EditSpecificDateActivity.strDaleteID.equals("")){
                        EditSpecificDateActivity.strDaleteID = String.valueOf(data.get(position).getId());
                    }
                    else {
                        EditSpecificDateActivity.strDaleteID = EditSpecificDateActivity.strDaleteID+","+String.valueOf(data.get(position).getId());
                    }


                    EditSpecificDateActivity.subscriptionListData.remove(position);
                    notifyDataSetChanged();
                    myCallback.listenerMethod("Your data you want to transfer");
                }
                else if (morningValue.equals("0") && eveningValue.equals("0") && session.getData("tomorrow_time_check").equals("2")) {


                    if (EditSpecificDateActivity.strDaleteID.equals("")){
                        EditSpecificDateActivity.strDaleteID = String.valueOf(data.get(position).getId());
                    }
                    else {
                        EditSpecificDateActivity.strDaleteID = EditSpecificDateActivity.strDaleteID+","+String.valueOf(data.get(position).getId());
                    }


                    EditSpecificDateActivity.subscriptionListData.remove(position);
                    notifyDataSetChanged();
                    myCallback.listenerMethod("Your data you want to transfer");
                }
                else {


                    // Reached when at least one box is ticked. It is also reached when both are
                    // clear and the mode is not "0", "1" or "2", and in that case preferred is
                    // stored as an empty string.
                    String preferred = "";
                    if (morningValue.equals("1") && eveningValue.equals("1")) {
                        preferred = "M,E";

                    } else if (morningValue.equals("1") && eveningValue.equals("0")) {
                        preferred = "M";

                    } else if (morningValue.equals("0") && eveningValue.equals("1")) {
                        preferred = "E";

                    } else if (morningValue.equals("0") && eveningValue.equals("0")) {

                    }



                    // Copies the bound item with the new session code, the same way the morning
                    // handler does.
                    SpecificDateSubscription obj = new SpecificDateSubscription();
                    obj.setId(productList.getId());
                    obj.setUserId(productList.getUserId());
                    obj.setBusinessName(productList.getBusinessName());
                    obj.setProductId(productList.getProductId());
                    obj.setProductName(productList.getProductName());
                    obj.setProductUnit(productList.getProductUnit());
                    obj.setProductCost(productList.getProductCost());
                    obj.setCategoryId(productList.getCategoryId());
                    obj.setCategoryName(productList.getCategoryName());
                    obj.setPreferredTime(preferred);
                    obj.setMonday(productList.getMonday());
                    obj.setTuesday(productList.getTuesday());
                    obj.setWednesday(productList.getWednesday());
                    obj.setThursday(productList.getThursday());
                    obj.setFriday(productList.getFriday());
                    obj.setSaturday(productList.getSaturday());
                    obj.setSunday(productList.getSunday());
                    obj.setServiceFromDate(productList.getServiceFromDate());



                    EditSpecificDateActivity.subscriptionListData.set(position, obj);
                    notifyDataSetChanged();






                }

            }
        });



    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is never shared between rows at different
        // indices.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lytProduct;
        public TextView tv_product_name,tv_description,tv_qty,tv_cost,tv_unit,tv_selected,tvBlock_delivery;
        /**
         * Package-private; the handlers in onBindViewHolder reach these boxes and buttons through
         * the holder.
         */
        CheckBox cbEvening, cbMorning;
        ImageView ivProductimage,iv_add,iv_remove;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each id has to exist in edit_subscription_list_item; otherwise the matching field is
            // null.
            lytProduct = (LinearLayout) itemView.findViewById(R.id.lytProduct);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_cost = itemView.findViewById(R.id.tv_cost);
            tv_selected = itemView.findViewById(R.id.tv_selected);
            tvBlock_delivery = itemView.findViewById(R.id.tvBlock_delivery);
            cbEvening = itemView.findViewById(R.id.cbEvening);
            cbMorning = itemView.findViewById(R.id.cbMorning);
            ivProductimage = itemView.findViewById(R.id.ivProductimage);
            tv_qty = itemView.findViewById(R.id.tv_qty);
            iv_add = itemView.findViewById(R.id.iv_add);
            iv_remove = itemView.findViewById(R.id.iv_remove);

        }
    }
}
