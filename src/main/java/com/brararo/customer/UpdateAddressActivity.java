/*
 * Lets a signed-in customer replace the stored delivery address. The screen shows the current
 * address from the session. On submit, only the main address field is required, and the optional
 * flat and tower fields are put in front of it. UpdateAddress then sends a full profile update
 * whose other fields are copied unchanged from the session. On status 200 the session and the
 * on-screen address change before the alert appears; on any failure the stored address stays as it
 * was.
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
import com.brararo.customer.Model.ProfileRequest;
import com.brararo.customer.Model.ProfileResponse;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the delivery address: flat, tower and address are joined into one line and sent through
 * update_myaccount with the rest of the profile from the session, then stored in the session.
 */
public class UpdateAddressActivity extends AppCompatActivity {

    ImageView iv_back;
    TextView tv_address;
    EditText et_flat, et_tower, et_address;
    Button bt_update_address;
    /**
     * Key-value store that supplies the current address and every other profile field sent with
     * the update.
     */
    Session session;
    private APIInterface mAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_update_address);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        session = new Session(this);
        iv_back = findViewById(R.id.iv_back);
        tv_address = findViewById(R.id.tv_address);
        et_flat = findViewById(R.id.et_flat);
        et_tower = findViewById(R.id.et_tower);
        et_address = findViewById(R.id.et_address);
        bt_update_address = findViewById(R.id.bt_update_address);
        // Shows the saved address; the edit fields start empty and are not prefilled from it.
        tv_address.setText(session.getData("delivery_address"));

        bt_update_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so an address of only spaces is rejected
                // like an empty one. Flat and tower may stay empty.
                if (et_address.getText().toString().trim().isEmpty()) {
                    et_address.setError(getString(R.string.Please_Enter_the_Address));
                    et_address.requestFocus();
                    return;
                }
                StringBuilder address = new StringBuilder();
                // Non-empty parts are joined in flat, tower, address order, with ", " only between
                // parts, so skipped fields leave no stray commas. For example, "Flat 4", a blank
                // tower and "7 MG Road, Bengaluru" give "Flat 4, 7 MG Road, Bengaluru".
                for (EditText field : new EditText[]{et_flat, et_tower, et_address}) {
                    String part = field.getText().toString().trim();
                    if (!part.isEmpty()) {
                        address.append(address.length() == 0 ? "" : ", ").append(part);
                    }
                }
                // The result is never empty here, since the address part passed the check above.
                UpdateAddress(address.toString());
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void UpdateAddress(String address) {
        // The request carries the whole profile. Every field except the delivery address is resent
        // with its session value, so the update changes only the address.
        ProfileRequest request = new ProfileRequest();
        request.setUserId(session.getData("user_id"));
        request.setBusinessName(session.getData("business_name"));
        request.setContactPersonName(session.getData("contact_person"));
        request.setPhoneNumber(session.getData("phone_number"));
        request.setWhatsappNumber(session.getData("whatsapp_number"));
        request.setEmailAddress(session.getData("email_address"));
        request.setGstNumber(session.getData("gst_number"));
        request.setBillingAddress(session.getData("billing_address"));
        request.setDeliveryAddress(address);
        Call<ProfileResponse> call = mAPIService.update_profile(request);
        // Not cancelable, so the user cannot leave or resubmit while the call runs; both callbacks
        // dismiss it.
        ProgressDialog pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                pDialog.dismiss();
                // A non-2xx response only closes the dialog; nothing is shown or saved.
                if (response.isSuccessful()) {
                    ProfileResponse profileResponse = response.body();
                    if (profileResponse.getStatus() == 200) {
                        // The session keeps the new address only after the server accepts it.
                        session.setData("delivery_address", address);
                        tv_address.setText(address);
                        // Dismissing this alert with its cancel button finishes the screen, as
                        // AccountTest checks.
                        AppInfo.showAlert_and_onBack(profileResponse.getMsg(), UpdateAddressActivity.this);
                    } else {
                        // Any other status keeps the screen open with the typed fields, so the
                        // user can retry.
                        AppInfo.showAlert(profileResponse.getMsg(), UpdateAddressActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
