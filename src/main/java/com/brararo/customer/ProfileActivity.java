/*
 * onCreate binds the form, locks it and calls getProfile, whose reply fills the fields and may
 * replace the delivery address read from the session. Edit unlocks the six fields in editable and
 * swaps itself for the update button. The update button checks four required fields in order, then
 * calls UpdateProfile, which sends every field plus the held delivery address. On status 200 it
 * writes six values to the session and relocks the form. Both network calls show a non-cancelable
 * progress dialog that each callback dismisses first.
 */
package com.brararo.customer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brararo.customer.AppConfig.AppInfo;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.GetProfile.getProfileResponse;
import com.brararo.customer.Model.ProfileRequest;
import com.brararo.customer.Model.ProfileResponse;
import com.brararo.customer.Model.Userdetails;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the customer's details from getcustomerdetail, read-only until Edit is tapped; Submit sends
 * them to update_myaccount and, on success, into the session. The phone number stays read-only.
 */
public class ProfileActivity extends AppCompatActivity {

    ImageView iv_back;
    TextView tvEdit;
    Button bt_update;
    EditText et_business_name, et_contact_person_name, et_phone_number, et_whatsapp_number, et_email_address,
            et_gst_number, et_billing_address;
    /**
     * These are the fields Edit toggles. The phone field is left out, so setEditing never enables
     * it.
     */
    EditText[] editable;
    Session session;
    /**
     * The delivery address is not shown on screen. It starts as the session's value, is replaced
     * by a non-null server value, and is sent back unchanged on update so this form never alters
     * it.
     */
    String deliveryAddress;
    private APIInterface mAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_profile);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        session = new Session(this);
        deliveryAddress = session.getData("delivery_address");
        iv_back = findViewById(R.id.iv_back);
        tvEdit = findViewById(R.id.tvEdit);
        bt_update = findViewById(R.id.bt_update);
        et_business_name = findViewById(R.id.et_business_name);
        et_contact_person_name = findViewById(R.id.et_contact_person_name);
        et_phone_number = findViewById(R.id.et_phone_number);
        et_whatsapp_number = findViewById(R.id.et_whatsapp_number);
        et_email_address = findViewById(R.id.et_email_address);
        et_gst_number = findViewById(R.id.et_gst_number);
        et_billing_address = findViewById(R.id.et_billing_address);
        editable = new EditText[]{et_business_name, et_contact_person_name, et_whatsapp_number, et_email_address,
                et_gst_number, et_billing_address};
        // The phone field is disabled once here and never re-enabled, because editable excludes
        // it.
        et_phone_number.setEnabled(false);
        // The form starts locked: fields disabled, the update button gone and Edit visible.
        setEditing(false);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditing(true);
            }
        });
        bt_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks short-circuit in the order business name, contact, WhatsApp, billing, so
                // only the first empty one gets the error and focus. For example, empty contact
                // and billing mark only contact. Email and GST may be left empty.
                if (isEmpty(et_business_name, getString(R.string.txt_business_name))
                        || isEmpty(et_contact_person_name, getString(R.string.txt_contact_person_name))
                        || isEmpty(et_whatsapp_number, getString(R.string.txt_whatsapp))
                        || isEmpty(et_billing_address, getString(R.string.txt_billing_address))) {
                    return;
                }
                UpdateProfile();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This runs last so that every field is bound before the reply can fill it.
        getProfile();
    }

    /**
     * The two buttons always take opposite states: editing shows update and hides Edit, and
     * locking does the reverse.
     */
    void setEditing(boolean editing) {
        for (EditText field : editable) {
            field.setEnabled(editing);
        }
        bt_update.setVisibility(editing ? View.VISIBLE : View.GONE);
        tvEdit.setVisibility(editing ? View.GONE : View.VISIBLE);
    }

    /**
     * Trimming makes whitespace-only input count as empty and keeps outer spaces out of both the
     * request and the session.
     */
    String text(EditText field) {
        return field.getText().toString().trim();
    }

    /**
     * Returns true for an empty field and leaves an error mark and focus on it. A non-empty field
     * is left untouched and the method returns false.
     */
    boolean isEmpty(EditText field, String message) {
        if (text(field).isEmpty()) {
            field.setError(message);
            field.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Requests the record for the session's user_id. The dialog cannot be cancelled, so the screen
     * waits until a callback dismisses it.
     */
    public void getProfile() {
        Call<getProfileResponse> call = mAPIService.getCustomerData(session.getData("user_id"));
        ProgressDialog pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<getProfileResponse>() {
            @Override
            public void onResponse(Call<getProfileResponse> call, Response<getProfileResponse> response) {
                // The dialog is dismissed before any check, so every path clears it. An
                // unsuccessful HTTP code then shows nothing further.
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    getProfileResponse profileResponse = response.body();
                    // Status 200 with data fills the form. Any other status shows the server's msg
                    // in an alert, and the fields stay as they were.
                    if (profileResponse.getStatus() == 200 && profileResponse.getData() != null) {
                        Userdetails user = profileResponse.getData();
                        et_business_name.setText(user.getBusinessName());
                        et_contact_person_name.setText(user.getContactPersonName());
                        // The phone field is filled even though it stays disabled, so
                        // UpdateProfile sends this server value back as is.
                        et_phone_number.setText(user.getPhoneNumber());
                        et_whatsapp_number.setText(user.getWhatsappNumber());
                        et_email_address.setText(user.getEmailAddress());
                        et_gst_number.setText(user.getGstNumber());
                        et_billing_address.setText(user.getBillingAddress());
                        // A null address from the server keeps the session's value instead of
                        // clearing it.
                        if (user.getDeliveryAddress() != null) {
                            deliveryAddress = user.getDeliveryAddress();
                        }
                    } else {
                        AppInfo.showAlert(profileResponse.getMsg(), ProfileActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<getProfileResponse> call, Throwable t) {
                pDialog.dismiss();
                // On a network or parse failure, a short toast appears and the form is left
                // unchanged.
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fields are read when the request is built, so the trimmed text on screen at that moment is
     * sent, with user_id taken from the session.
     */
    public void UpdateProfile() {
        ProfileRequest request = new ProfileRequest();
        request.setUserId(session.getData("user_id"));
        request.setBusinessName(text(et_business_name));
        request.setContactPersonName(text(et_contact_person_name));
        request.setPhoneNumber(text(et_phone_number));
        request.setWhatsappNumber(text(et_whatsapp_number));
        request.setEmailAddress(text(et_email_address));
        request.setGstNumber(text(et_gst_number));
        request.setBillingAddress(text(et_billing_address));
        request.setDeliveryAddress(deliveryAddress);
        Call<ProfileResponse> call = mAPIService.update_profile(request);
        ProgressDialog pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    ProfileResponse profileResponse = response.body();
                    // The session is written only on status 200, using the field text at reply
                    // time. Phone and delivery address are not among the keys written. The alert
                    // with msg appears on every successful HTTP reply, whether the update passed
                    // or not.
                    if (profileResponse.getStatus() == 200) {
                        session.setData("business_name", text(et_business_name));
                        session.setData("contact_person", text(et_contact_person_name));
                        session.setData("whatsapp_number", text(et_whatsapp_number));
                        session.setData("email_address", text(et_email_address));
                        session.setData("gst_number", text(et_gst_number));
                        session.setData("billing_address", text(et_billing_address));
                        // The form relocks only on success, so a rejected update leaves the fields
                        // editable for another try.
                        setEditing(false);
                    }
                    AppInfo.showAlert(profileResponse.getMsg(), ProfileActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // On failure the dialog is dismissed, and the form stays in whatever edit state it
                // had.
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
