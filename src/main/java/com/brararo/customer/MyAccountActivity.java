/*
 * Presents the account menu, where most rows just open another screen and the logout and delete
 * rows call the server through the Retrofit APIInterface built in onCreate. Logout sends the
 * stored user_id at once. Delete first asks for confirmation in a dialog the user cannot dismiss
 * by tapping outside it, then sends user_id and phone_number. Both calls block the screen with a
 * progress dialog, and a successful HTTP reply whose body status is 200 ends in session.logout.
 * Any other status passes the server msg to AppInfo.showAlert, and a network failure shows a
 * toast.
 */
package com.brararo.customer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brararo.customer.AppConfig.AppInfo;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.DeleteAccountRequest;
import com.brararo.customer.Model.DeleteAccountResponse;
import com.brararo.customer.Model.LogoutRequest;
import com.brararo.customer.Model.LogoutResponse;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountActivity extends AppCompatActivity {


    ImageView iv_back;
    LinearLayout lyt_profile;
    /**
     * Source of the stored user_id and phone_number sent in both requests; created in onCreate, so
     * DeleteAccount and Logout depend on onCreate having run.
     */
    Session session;
    /**
     * Retrofit service created from APIClient's client in onCreate and shared by both server
     * calls; it is null before onCreate.
     */
    private APIInterface mAPIService;
    LinearLayout lyt_address;
    LinearLayout lyt_privacy_policy;
    LinearLayout lyt_cookie_policy;
    LinearLayout lyt_return_policy;
    LinearLayout lyt_terms_condition;
    LinearLayout lyt_shiping_policy;
    LinearLayout lyt_logout;
    LinearLayout lyt_delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode is an AppCompat setting for the whole process, so this forces the
        // light theme for every activity, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_myaccount);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        session = new Session(this);

        // These lookups must come after setContentView, otherwise findViewById returns null and
        // the listener setup below throws.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        lyt_profile = (LinearLayout) findViewById(R.id.lyt_profile);
        lyt_address = (LinearLayout) findViewById(R.id.lyt_address);
        lyt_privacy_policy = (LinearLayout) findViewById(R.id.lyt_privacy_policy);
        lyt_cookie_policy = (LinearLayout) findViewById(R.id.lyt_cookie_policy);
        lyt_return_policy = (LinearLayout) findViewById(R.id.lyt_return_policy);
        lyt_terms_condition = (LinearLayout) findViewById(R.id.lyt_terms_condition);
        lyt_shiping_policy = (LinearLayout) findViewById(R.id.lyt_shiping_policy);
        lyt_logout = (LinearLayout) findViewById(R.id.lyt_logout);
        lyt_delete = (LinearLayout) findViewById(R.id.lyt_delete);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each navigation row only starts its target activity with no extras, leaving this screen
        // on the back stack beneath it.
        lyt_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, ProfileActivity.class));
            }
        });
        lyt_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, UpdateAddressActivity.class));
            }
        });
        lyt_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, PrivacyPolicyActivity.class));
            }
        });
        lyt_cookie_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, CookiePolicyActivity.class));
            }
        });
        lyt_return_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, ReturnPolicyActivity.class));
            }
        });
        lyt_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, TermsConditionActivity.class));
            }
        });
        lyt_shiping_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, ShippingTransitActivity.class));
            }
        });
        // Logout runs immediately with no confirmation step, unlike the delete row below.
        lyt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logout();
            }
        });
        lyt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, and setCancelable(false) means back presses
                // or outside taps do not close it, so the No button is the only dismiss path shown
                // here.
                Dialog dialog = new Dialog(MyAccountActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.custom_complete_dialogbox);
                // The transparent window background lets the custom layout's own shape show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView tv_message = dialog.findViewById(R.id.tv_message);
                tv_message.setText(getString(R.string.are_you_sure_delete));
                Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
                Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exceptions thrown while building or enqueuing the delete request are
                        // only logged, and the screen is left as it was.
                        try {
                            DeleteAccount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


    }


    /**
     * Builds the delete request from stored session values and sends it asynchronously, so the
     * result arrives later in one of the two callbacks.
     */
    public void DeleteAccount() {
        final DeleteAccountRequest deleteAccountRequest = new DeleteAccountRequest();
        deleteAccountRequest.setUser_id(session.getData("user_id"));
        deleteAccountRequest.setPhone_number(session.getData("phone_number"));
        Call<DeleteAccountResponse> call = mAPIService.deleteAccount(deleteAccountRequest);

        // Non-cancelable, so the user cannot touch the screen until onResponse or onFailure
        // dismisses the dialog.
        final ProgressDialog dialog = new ProgressDialog(MyAccountActivity.this, R.style.MyAlertDialogStyle);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        call.enqueue(new Callback<DeleteAccountResponse>() {
            @Override
            public void onResponse(Call<DeleteAccountResponse> call, Response<DeleteAccountResponse> response) {
                // Dismissed before any check so the progress dialog closes on every reply, whether
                // it succeeded or not.
                dialog.dismiss();
                // A non-2xx HTTP reply does nothing after the dialog closes: no alert and no
                // logout.
                if (response.isSuccessful()) {
                    DeleteAccountResponse deleteAccountResponse = response.body();
                    // The status is an app-level code in the body, separate from the HTTP code;
                    // for example, a body with status 200 ends the session, while a body with
                    // status 400 shows its msg.
                    if (deleteAccountResponse.getStatus() == 200) {
                        session.logout(MyAccountActivity.this);
                    } else {
                        AppInfo.showAlert(deleteAccountResponse.getMsg(), MyAccountActivity.this);
                    }


                }
            }

            // Retrofit calls this for network errors and for bodies that cannot be converted; only
            // a generic toast appears and the session stays as it was.
            @Override
            public void onFailure(Call<DeleteAccountResponse> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Follows the same flow as DeleteAccount, but sends only user_id to the logout endpoint.
     */
    public void Logout() {
        final LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setUser_id(session.getData("user_id"));
        Call<LogoutResponse> call = mAPIService.logout(logoutRequest);

        final ProgressDialog dialog = new ProgressDialog(MyAccountActivity.this, R.style.MyAlertDialogStyle);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    LogoutResponse logoutResponse = response.body();
                    if (logoutResponse.getStatus() == 200) {
                        session.logout(MyAccountActivity.this);
                    } else {
                        AppInfo.showAlert(logoutResponse.getMsg(), MyAccountActivity.this);
                    }


                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
