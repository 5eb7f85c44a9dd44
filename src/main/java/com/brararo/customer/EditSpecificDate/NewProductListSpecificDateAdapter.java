/*
 * Lists the products chosen for a specific date and lets the user change each one's quantity and
 * its morning and evening delivery, or remove it. onBindViewHolder fills a row from data and sets
 * click handlers. These handlers read the current checkbox states and the quantity text, then call
 * UpdateProductUnit, which replaces the matching entry both in the session's
 * "specific_date_product_list" and in data. Removal paths delete the product from both lists,
 * refresh the adapter and then call MyCallBack. The session value "tomorrow_time_check" decides
 * which controls each row shows or enables, and entries in the two lists are matched by product id
 * plus category id.
 */
package com.brararo.customer.EditSpecificDate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.AppConfig.AppInfo;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.ProductList;
import com.brararo.customer.R;

import java.util.ArrayList;
import java.util.List;

public class NewProductListSpecificDateAdapter extends RecyclerView.Adapter<NewProductListSpecificDateAdapter.ViewHolder> {


    private Context context;
    /**
     * The caller's own list, not a copy, so data.remove and data.set below change the list the
     * host passed in; every captured position indexes into it.
     */
    private List<ProductList> data;
    Session session;
    String strposition;
    Animation animation;

    /**
     * Host hook called after a row is removed, so the screen can react to the shorter list; every
     * call from this class passes the same constant string.
     */
    public interface MyCallBack {
        public void listenerMethod_local(String data);
    }

    MyCallBack myCallback;


    public NewProductListSpecificDateAdapter(Context context, List<ProductList> data, String strposition,MyCallBack myCallback) {
        this.context = context;
        this.data = data;
        // Session supplies both the "tomorrow_time_check" flag read while binding and the stored
        // product list that every edit here rewrites.
        session = new Session(context);
        this.strposition = strposition;
        animation= AnimationUtils.loadAnimation(context, R.anim.animation_btn);
        this.myCallback = myCallback;


    }

    /**
     * Looks up the row's views once per inflated item, so binding does not repeat findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_product_name;
        public TextView tv_unit;
        public TextView tv_description;
        public TextView tv_cost;
        public TextView tv_qty;
        public TextView tv_selected;
        public TextView tvBlock_delivery;
        public LinearLayout lytProduct;
        ImageView ivProductimage, iv_remove, iv_add;
        CheckBox  cbMorning,cbEvening;


        public ViewHolder(View view) {
            super(view);

            lytProduct = view.findViewById(R.id.lytProduct);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_unit = view.findViewById(R.id.tv_unit);
            tv_description = view.findViewById(R.id.tv_description);
            tv_cost = view.findViewById(R.id.tv_cost);
            tv_selected = view.findViewById(R.id.tv_selected);
            tvBlock_delivery = view.findViewById(R.id.tvBlock_delivery);
            cbEvening = view.findViewById(R.id.cbEvening);
            cbMorning = view.findViewById(R.id.cbMorning);
            ivProductimage = view.findViewById(R.id.ivProductimage);
            tv_qty = view.findViewById(R.id.tv_qty);
            iv_add = view.findViewById(R.id.iv_add);
            iv_remove = view.findViewById(R.id.iv_remove);
        }

    }


    @Override
    public NewProductListSpecificDateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies the root's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_subscription_list_item, parent, false);

        return new NewProductListSpecificDateAdapter.ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final NewProductListSpecificDateAdapter.ViewHolder holder, final int position) {


        final ProductList list = data.get(position);

        // tv_unit and tv_qty both start from the same unit count, but only tv_qty is rewritten by
        // the plus and minus buttons and later parsed as the current quantity.
        holder.tv_product_name.setText(list.getCategoryName());
        holder.tv_unit.setText(String.valueOf(list.getUnit()));
        holder.tv_description.setText(list.getPrdName());
        holder.tv_cost.setText("Cost : "+list.getPrdPrice()+" INR");
        holder.tv_qty.setText(String.valueOf(list.getUnit()));


        // Maps the stored preferred-time code onto the two boxes: "M,E" checks both, "M" checks
        // only morning and "E" only evening, while any other value, including empty, clears both.
        // Every branch sets both boxes, so no state from an earlier bind survives.
        if (list.getPreferredTime().equals("M,E")) {
            holder.cbMorning.setChecked(true);
            holder.cbEvening.setChecked(true);
        }
        else  if (list.getPreferredTime().equals("M")) {
            holder.cbMorning.setChecked(true);
            holder.cbEvening.setChecked(false);
        }
        else  if (list.getPreferredTime().equals("E")) {
            holder.cbMorning.setChecked(false);
            holder.cbEvening.setChecked(true);
        }else {
            holder.cbMorning.setChecked(false);
            holder.cbEvening.setChecked(false);
        }



        // "1" hides the morning box and the Remove text and shows the quantity buttons. "2" locks
        // morning and lets the time check decide evening and quantity. Any other value enables
        // both boxes and shows Remove, leaving the quantity buttons as the layout set them.
        if (session.getData("tomorrow_time_check").equals("1")) {
            holder.cbMorning.setVisibility(View.GONE);
            holder.cbMorning.setBackgroundColor(context.getResources().getColor(R.color.grey));
            holder.tvBlock_delivery.setVisibility(View.GONE);
            holder.iv_remove.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.VISIBLE);

        } else if (session.getData("tomorrow_time_check").equals("2")) {

            holder.cbMorning.setEnabled(false);
            holder.cbMorning.setBackgroundColor(context.getResources().getColor(R.color.grey));


            // A true result keeps evening and quantity editable; a false one greys out and
            // disables evening and hides both quantity buttons.
            boolean timeForToday = AppInfo.checkTime_for_today();
            if (timeForToday) {
                holder.cbEvening.setEnabled(true);
                holder.cbEvening.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.iv_add.setVisibility(View.VISIBLE);
                holder.iv_remove.setVisibility(View.VISIBLE);
            } else {
                holder.cbEvening.setEnabled(false);
                holder.cbEvening.setBackgroundColor(context.getResources().getColor(R.color.grey));
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_remove.setVisibility(View.GONE);
            }

            holder.tvBlock_delivery.setVisibility(View.GONE);

        } else {

            holder.cbMorning.setEnabled(true);
            holder.cbMorning.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.cbEvening.setEnabled(true);
            holder.cbEvening.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvBlock_delivery.setVisibility(View.VISIBLE);

        }




        // The checkbox toggles before onClick runs, so isChecked already holds the state the user
        // just picked.
        holder.cbMorning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String ikMorningSession,ikEveningSession;


                if (holder.cbEvening.isChecked()) {
                    ikEveningSession = "1";
                }else {
                    ikEveningSession ="0";
                }
                if (holder.cbMorning.isChecked()) {
                    ikMorningSession = "1";
                }else {
                    ikMorningSession ="0";
                }


                // At least one session must stay selected
                if (ikMorningSession.equals("0")  && ikEveningSession.equals("0") ) {

                    // Re-checking undoes the click. For example, with morning on and evening off,
                    // tapping morning reads both as "0", so morning is set back on and nothing is
                    // saved.
                    holder.cbMorning.setChecked(true);
                    Toast.makeText(context, context.getString(R.string.session_validation), Toast.LENGTH_LONG).show();

                } else {
                    // The quantity is read from tv_qty, so a count changed by the plus or minus
                    // buttons is kept when only the session changes.
                    UpdateProductUnit(position,Integer.parseInt(holder.tv_qty.getText().toString()),ikMorningSession,ikEveningSession);
                }

            }
        });
        holder.cbEvening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String ikMorningSession,ikEveningSession;


                if (holder.cbEvening.isChecked()) {
                    ikEveningSession = "1";

                }else {
                    ikEveningSession ="0";

                }
                if (holder.cbMorning.isChecked()) {
                    ikMorningSession = "1";

                }else {
                    ikMorningSession ="0";

                }


                // Clearing evening as the last session depends on the flag. "0" reverts the click,
                // "1" and "2" remove the product, and any other flag falls through to the save
                // with an empty preferred time.
                if (ikMorningSession.equals("0") && ikEveningSession.equals("0") && session.getData("tomorrow_time_check").equals("0")) {


                    holder.cbEvening.setChecked(true);

                    Toast.makeText(context, context.getString(R.string.session_validation), Toast.LENGTH_LONG).show();

                } else if (ikMorningSession.equals("0") && ikEveningSession.equals("0") && session.getData("tomorrow_time_check").equals("1") ) {

                    // No session left: drop the product from the list
                    try {

                        // This removal has three steps. It drops each stored entry whose product
                        // id and category id match this row, writes the list back only if it was
                        // non-empty when read, then removes the row from data.
                        ArrayList<ProductList> lstofproduct = new ArrayList<>();

                        lstofproduct = session.getSpecificDateProduct("specific_date_product_list");
                        if (lstofproduct == null) {
                            lstofproduct = new ArrayList<>();
                        }
                        if(lstofproduct.size()!=0) {
                            for (int i = 0; i < lstofproduct.size(); i++) {
                                if (lstofproduct.get(i).getPrdId() == data.get(position).getPrdId()
                                        && lstofproduct.get(i).getPrdCategoryID() == data.get(position).getPrdCategoryID()  ) {
                                    lstofproduct.remove(i);
                                }
                            }
                            session.SpecificDateAddProduct(lstofproduct);
                        }

                        data.remove(position);
                        // A full refresh rebinds every row, so each listener is rebuilt with its
                        // row's new position after the shift.
                        notifyDataSetChanged();


                        // Called only after both lists have changed, so the host sees the updated
                        // data.
                        myCallback.listenerMethod_local("Your data you want to transfer");





                    } catch (Exception e) {

                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }  else if (ikMorningSession.equals("0") && ikEveningSession.equals("0") && session.getData("tomorrow_time_check").equals("2") ) {

                    // The same removal as in the "1" branch above, reached when the flag is "2".
                    try {

                        ArrayList<ProductList> lstofproduct = new ArrayList<>();

                        lstofproduct = session.getSpecificDateProduct("specific_date_product_list");
                        if (lstofproduct == null) {
                            lstofproduct = new ArrayList<>();
                        }
                        if(lstofproduct.size()!=0) {
                            for (int i = 0; i < lstofproduct.size(); i++) {
                                if (lstofproduct.get(i).getPrdId() == data.get(position).getPrdId()
                                        && lstofproduct.get(i).getPrdCategoryID() == data.get(position).getPrdCategoryID()  ) {
                                    lstofproduct.remove(i);
                                }
                            }
                            session.SpecificDateAddProduct(lstofproduct);
                        }

                        data.remove(position);
                        notifyDataSetChanged();


                        myCallback.listenerMethod_local("Your data you want to transfer");





                    } catch (Exception e) {

                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();

                    }
                } else {
                    // Reached when at least one box is still checked. It is also reached when both
                    // boxes are clear and the flag is none of "0", "1" or "2".
                    UpdateProductUnit(position,Integer.parseInt(holder.tv_qty.getText().toString()),ikMorningSession,ikEveningSession);
                }

            }
        });

        // The label is set in code, so every row's removal control reads "Remove"; it is visible
        // only in the default flag case.
        holder.tvBlock_delivery.setText("Remove");
        holder.tvBlock_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the product without any session or quantity check, and shows any failure
                // while reading or saving the list as a toast.
                try {


                    ArrayList<ProductList> lstofproduct = new ArrayList<>();

                    lstofproduct = session.getSpecificDateProduct("specific_date_product_list");
                    if (lstofproduct == null) {
                        lstofproduct = new ArrayList<>();
                    }
                    if(lstofproduct.size()!=0) {
                        for (int i = 0; i < lstofproduct.size(); i++) {
                            if (lstofproduct.get(i).getPrdId() == data.get(position).getPrdId()
                                    && lstofproduct.get(i).getPrdCategoryID() == data.get(position).getPrdCategoryID()  ) {
                                lstofproduct.remove(i);
                            }
                        }
                        session.SpecificDateAddProduct(lstofproduct);
                    }

                    data.remove(position);
                    notifyDataSetChanged();


                    myCallback.listenerMethod_local("Your data you want to transfer");





                } catch (Exception e) {

                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();

                }
            }
        });

        // Decrements the shown quantity but never below one: 3 becomes 2, while 1 stays 1 and is
        // saved again. Unlike the plus button, this saves even when neither box is checked.
        holder.iv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    int qty= Integer.parseInt(holder.tv_qty.getText().toString());
                    if(qty>1) {
                        qty--;
                    }
                    String ikMorningSession,ikEveningSession;
                    if (holder.cbEvening.isChecked()) {
                        ikEveningSession = "1";

                    }else {
                        ikEveningSession ="0";

                    }
                    if (holder.cbMorning.isChecked()) {
                        ikMorningSession = "1";

                    }else {
                        ikMorningSession ="0";

                    }


                    // The stored entry is updated before the text. A parse failure is printed and
                    // leaves the old number shown.
                    UpdateProductUnit(position,qty,ikMorningSession,ikEveningSession);

                    holder.tv_qty.setText(String.valueOf(qty));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Adds one per tap with no upper bound, so 4 becomes 5. The new count is saved and shown
        // only if at least one box is checked; otherwise a short toast appears and the count
        // stays.
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int qty= Integer.parseInt(holder.tv_qty.getText().toString());
                    qty++;

                    String ikMorningSession,ikEveningSession;

                    if (holder.cbEvening.isChecked()) {
                        ikEveningSession = "1";

                    }else {
                        ikEveningSession ="0";

                    }
                    if (holder.cbMorning.isChecked()) {
                        ikMorningSession = "1";

                    }else {
                        ikMorningSession ="0";

                    }


                    if (ikMorningSession.equals("0") && ikEveningSession.equals("0") ) {

                        Toast.makeText(context, context.getString(R.string.session_validation), Toast.LENGTH_SHORT).show();
                    } else {
                        UpdateProductUnit(position,qty,ikMorningSession,ikEveningSession);

                        holder.tv_qty.setText(String.valueOf(qty));
                    }

                } catch (Exception e) {
                    e.printStackTrace(); }


            }
        });


    }

    /**
     * Persists a new quantity and session choice for the row at _position into the
     * "specific_date_product_list" session list and the row's entry in data, which the screen
     * submits. Any failure is shown as a toast rather than thrown.
     */
    public void UpdateProductUnit(int _position, int Product_Unit,String ikMorningSession,String ikEveningSession) {

        try {

            ArrayList<ProductList> lstofproduct = new ArrayList<>();


            lstofproduct = session.getSpecificDateProduct("specific_date_product_list");
            if (lstofproduct == null) {
                lstofproduct = new ArrayList<>();
            }
            // Rebuilds the code that the bind step reads. Both "1" give "M,E", morning alone gives
            // "M", evening alone gives "E", and both "0" give an empty string, shown later as both
            // boxes cleared.
            String prtime="";


            if(ikMorningSession.equals("1")  && ikEveningSession.equals("1") ){
                prtime="M,E";
            } else if(ikMorningSession.equals("1")  && ikEveningSession.equals("0") ){
                prtime="M";
            }else if(ikMorningSession.equals("0")  && ikEveningSession.equals("1") ){
                prtime="E";
            } else if(ikMorningSession.equals("0")  && ikEveningSession.equals("0") ){
                prtime="";
            }

            // An empty or missing stored list means nothing is written and data is left as it was.
            // The row changes only when its product is found in the stored list.
            if(lstofproduct.size()!=0) {
                for (int i = 0; i < lstofproduct.size(); i++) {
                    // Matches on product id together with category id, the same key the removal
                    // handlers use.
                    if (lstofproduct.get(i).getPrdId() == data.get(_position).getPrdId() && lstofproduct.get(i).getPrdCategoryID() == data.get(_position).getPrdCategoryID()   ) {
                        // A fresh object replaces the old entry; only the fields copied below
                        // carry over, and preferred time and unit come from the arguments. Putting
                        // the same object in both lists keeps the row and the stored entry
                        // identical.
                        ProductList productList = new ProductList();


                        productList.setPrdCategoryID(lstofproduct.get(i).getPrdCategoryID());
                        productList.setCategoryName(lstofproduct.get(i).getCategoryName());
                        productList.setPrdId(lstofproduct.get(i).getPrdId());
                        productList.setPrdName(lstofproduct.get(i).getPrdName());
                        productList.setDelivery_sun(lstofproduct.get(i).getDelivery_sun());
                        productList.setDelivery_mon(lstofproduct.get(i).getDelivery_mon());
                        productList.setDelivery_thu(lstofproduct.get(i).getDelivery_thu());
                        productList.setDelivery_tue(lstofproduct.get(i).getDelivery_tue());
                        productList.setDelivery_wed(lstofproduct.get(i).getDelivery_wed());
                        productList.setDelivery_fri(lstofproduct.get(i).getDelivery_fri());
                        productList.setDelivery_sat(lstofproduct.get(i).getDelivery_sat());

                        productList.setPreferredTime(prtime);


                        productList.setService_from_date(lstofproduct.get(i).getService_from_date());
                        productList.setUnit(Product_Unit);

                        productList.setPrdPrice(lstofproduct.get(i).getPrdPrice());
                        lstofproduct.set(i, productList);
                        data.set(_position, productList);
                    }
                }
                // One save after the loop writes back every matching entry.
                session.SpecificDateAddProduct(lstofproduct);
            }



        } catch (Exception e) {

            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }


    @Override
    public int getItemCount() {
        // The count follows data directly, so the removals above shrink it at once.
        return data.size();
    }

    // A method that returns the view type of the item at position ‘pos’
    // in the list of data
    @Override
    public int getItemViewType(int pos) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return pos;
    }
}
