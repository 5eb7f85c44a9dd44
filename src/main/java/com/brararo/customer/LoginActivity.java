/*
 * Starts sign-in by phone number. onCreate checks the stored session first and leaves at once when
 * a user id is present, so the layout and the API client are set up only for signed-out users. A
 * tap on login validates the number locally. Login then posts the number with Retrofit behind a
 * modal progress dialog: a body status of 200 opens OTPActivity with the number in the "mobile"
 * extra, and any other status shows the server's msg. The sign-up link opens SignUpActivity.
 */
package com.brararo.customer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.LoginRequest;
import com.brararo.customer.Model.LoginResponse;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A session that already holds a user goes straight to Home; otherwise the mobile
 * number is sent to customerlogin, which sends an OTP, and OTPActivity takes over.
 */
public class LoginActivity extends AppCompatActivity {

    EditText et_mobile;
    Button lyt_login_click;
    TextView bt_sign_up;
    Session session;
    private APIInterface mAPIService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        session = new Session(getApplicationContext());
        // Session reads a missing key as empty, so both an absent and an empty user_id mean signed
        // out.
        if (!session.getData("user_id").isEmpty()) {
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
            // return skips the rest of onCreate, so this finishing activity gets no content view
            // or listeners.
            return;
        }
        setContentView(R.layout.activity_login);
        // Created only on the sign-in path; mAPIService stays null when the session redirect
        // happens.
        mAPIService = APIClient.getClient().create(APIInterface.class);
        et_mobile = findViewById(R.id.et_mobile);
        lyt_login_click = findViewById(R.id.lyt_login_click);
        bt_sign_up = findViewById(R.id.bt_sign_up);

        lyt_login_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so leading and trailing spaces are ignored.
                String mobile = et_mobile.getText().toString().trim();
                if (mobile.isEmpty()) {
                    et_mobile.setError(getString(R.string.enter_mobile));
                    et_mobile.requestFocus();
                } else if (!mobile.matches("[0-9]{10}")) {
                    et_mobile.setError(getString(R.string.enter_valid_mobile));
                    et_mobile.requestFocus();
                } else {
                    Login(mobile);
                }
            }
        });
        bt_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            }
        });
    }

    /**
     * Asynchronous: it returns at once, and the result arrives on the callback.
     */
    public void Login(String mobile) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhoneNumber(mobile);
        Call<LoginResponse> call = mAPIService.login(loginRequest);
        ProgressDialog pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so the user waits for one of the callbacks, and each callback dismisses
        // the dialog.
        pDialog.setCancelable(false);
        pDialog.show();
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                pDialog.dismiss();
                // Only a 2xx HTTP reply is examined; the status that decides the next step is the
                // one inside the body.
                if (response.isSuccessful()) {
                    LoginResponse loginResponse = response.body();
                    if (loginResponse.getStatus() == 200) {
                        // Login is not finished, so Back from the OTP screen returns here.
                        startActivity(new Intent(LoginActivity.this, OTPActivity.class).putExtra("mobile", mobile));
                    } else {
                        // Any other body status shows the server's msg text.
                        Toast.makeText(getApplicationContext(), loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network or parsing failure: a generic message is shown, and the user can tap
                // login again.
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
