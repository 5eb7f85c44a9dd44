/*
 * onCreate binds the form and immediately calls getBranch, whose reply fills both branches and the
 * spinner's names in the same order. The sign-up button first copies the delivery address into
 * billing if the box is checked. It then checks six required fields in order, a 10-digit phone
 * number, a loaded branch list and the terms box, and only then calls Register. Register builds
 * the request from trimmed field text and the branch at the spinner's position. On status 200 it
 * opens OTPActivity with the phone number.
 */
package com.brararo.customer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brararo.customer.Model.Branch.BranchDatum;
import com.brararo.customer.Model.Branch.BranchResponse;
import com.brararo.customer.Model.SignUp.RegistrationRequest;
import com.brararo.customer.Model.SignUp.RegistrationResponse;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new customer with the branch picked from the server's list, then hands the phone
 * number to OTPActivity with page "1" (the sign-up path).
 */
public class SignUpActivity extends AppCompatActivity {

    EditText et_business_name, et_contact_person_name, et_phone_number, et_whatsapp_number, et_email_address,
            et_gst_number, et_delivery_address, et_billing_address;
    CheckBox chk_billing, chk_terms;
    Spinner spinner_branch;
    Button bt_sign_up;
    TextView ln_login;
    ImageView img_back;
    /**
     * Starts empty and is replaced by the server's list. Index i matches spinner item i, which
     * Register relies on to pick the branch id.
     */
    List<BranchDatum> branches = new ArrayList<>();
    private APIInterface mAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_sign_up);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        et_business_name = findViewById(R.id.et_business_name);
        et_contact_person_name = findViewById(R.id.et_contact_person_name);
        et_phone_number = findViewById(R.id.et_phone_number);
        et_whatsapp_number = findViewById(R.id.et_whatsapp_number);
        et_email_address = findViewById(R.id.et_email_address);
        et_gst_number = findViewById(R.id.et_gst_number);
        et_delivery_address = findViewById(R.id.et_delivery_address);
        et_billing_address = findViewById(R.id.et_billing_address);
        chk_billing = findViewById(R.id.chk_billing);
        chk_terms = findViewById(R.id.chk_terms);
        spinner_branch = findViewById(R.id.spinner_branch);
        bt_sign_up = findViewById(R.id.bt_sign_up);
        ln_login = findViewById(R.id.ln_login);
        img_back = findViewById(R.id.img_back);

        // The billing field takes the delivery address while the box is checked and is locked.
        chk_billing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The copy happens only at the moment of checking, and later edits to the delivery
                // field are not mirrored. That is why the button copies again before submitting.
                if (isChecked) {
                    et_billing_address.setText(et_delivery_address.getText().toString());
                }
                // Unchecking unlocks the billing field but keeps the copied text.
                et_billing_address.setEnabled(!isChecked);
            }
        });
        bt_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshes the copy so that billing matches the current delivery text at submit
                // time.
                if (chk_billing.isChecked()) {
                    et_billing_address.setText(et_delivery_address.getText().toString());
                }
                // Checks short-circuit, so only the first empty field among business, contact,
                // phone, WhatsApp, delivery and billing is marked. Email and GST are optional.
                if (isEmpty(et_business_name, getString(R.string.txt_business_name))
                        || isEmpty(et_contact_person_name, getString(R.string.txt_contact_person_name))
                        || isEmpty(et_phone_number, getString(R.string.enter_mobile))
                        || isEmpty(et_whatsapp_number, getString(R.string.txt_whatsapp))
                        || isEmpty(et_delivery_address, getString(R.string.Please_Enter_the_Address))
                        || isEmpty(et_billing_address, getString(R.string.txt_billing_address))) {
                    return;
                }
                // The trimmed phone must be exactly ten ASCII digits. For example, "0123456789"
                // passes, while "+910123456789" (13 characters) and "01234 56789" fail.
                if (!et_phone_number.getText().toString().trim().matches("[0-9]{10}")) {
                    et_phone_number.setError(getString(R.string.enter_valid_mobile));
                    et_phone_number.requestFocus();
                } else if (branches.isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.brach), Toast.LENGTH_SHORT).show();
                } else if (!chk_terms.isChecked()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.txt_terms), Toast.LENGTH_SHORT).show();
                } else {
                    Register();
                }
            }
        });
        ln_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this screen, returning to whatever started it.
                finish();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getBranch();
    }

    /**
     * Marks an empty field with the given message and returns true.
     */
    boolean isEmpty(EditText field, String message) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(message);
            field.requestFocus();
            return true;
        }
        return false;
    }

    public void getBranch() {
        Call<BranchResponse> call = mAPIService.getBranch("");
        // No progress dialog is shown here, so the form stays usable while branches load. The
        // button's empty-list check covers that gap.
        call.enqueue(new Callback<BranchResponse>() {
            @Override
            public void onResponse(Call<BranchResponse> call, Response<BranchResponse> response) {
                // Conditions are tested left to right, so the body is read only after
                // isSuccessful. A non-200 status or null data leaves the spinner empty and shows
                // no message.
                if (response.isSuccessful() && response.body().getStatus() == 200 && response.body().getData() != null) {
                    branches = response.body().getData();
                    List<String> names = new ArrayList<>();
                    for (BranchDatum branch : branches) {
                        names.add(branch.getBranchName());
                    }
                    // The closed spinner uses activity_spinner, and its drop-down rows use
                    // activity_spinner_down.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(SignUpActivity.this, R.layout.activity_spinner, names);
                    adapter.setDropDownViewResource(R.layout.activity_spinner_down);
                    spinner_branch.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<BranchResponse> call, Throwable t) {
                // A failed call leaves branches empty, so submitting shows the branch toast until
                // a later successful load.
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The number is captured once here, so the OTP screen receives exactly the number sent, even
     * if the field is edited while the call is pending.
     */
    public void Register() {
        String mobile = et_phone_number.getText().toString().trim();
        RegistrationRequest request = new RegistrationRequest();
        request.setBusinessName(et_business_name.getText().toString().trim());
        request.setContactPersonName(et_contact_person_name.getText().toString().trim());
        request.setPhoneNumber(mobile);
        request.setWhatsappNumber(et_whatsapp_number.getText().toString().trim());
        request.setEmailAddress(et_email_address.getText().toString().trim());
        request.setGstNumber(et_gst_number.getText().toString().trim());
        request.setDeliveryAddress(et_delivery_address.getText().toString().trim());
        request.setBillingAddress(et_billing_address.getText().toString().trim());
        // The spinner position indexes into branches, and the id is sent as text. For example,
        // spinner item 2 sends String.valueOf(branches.get(2).getId()).
        request.setBranchId(String.valueOf(branches.get(spinner_branch.getSelectedItemPosition()).getId()));
        Call<RegistrationResponse> call = mAPIService.register(request);
        ProgressDialog pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    RegistrationResponse registrationResponse = response.body();
                    // Only status 200 moves on. This screen is not finished, so it stays beneath
                    // OTPActivity.
                    if (registrationResponse.getStatus() == 200) {
                        startActivity(new Intent(SignUpActivity.this, OTPActivity.class)
                                .putExtra("mobile", mobile).putExtra("page", "1"));
                    } else {
                        // Any other status shows the server's msg. An unsuccessful HTTP code shows
                        // nothing at all.
                        Toast.makeText(getApplicationContext(), registrationResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                pDialog.dismiss();
                // On a network or parse failure the user stays on the filled form and can submit
                // again.
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
