/*
 * Runs the OTP step of sign-in or registration for the mobile number passed in the "mobile" extra.
 * The screen checks a 4-digit code and sends it to the verify endpoint. The request also carries
 * the device's ANDROID_ID and the Firebase messaging token, which is fetched in the background
 * when the screen is created. On a status of 200 the returned user details go to Session. The
 * "page" extra picks the path: "1" uses the registration save plus a dialog that leads to
 * HomeActivity, and anything else uses the plain save. Resend calls a separate endpoint for the
 * same number and only shows the server's message.
 */
package com.brararo.customer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brararo.customer.AppConfig.PinView;
import com.brararo.customer.AppConfig.Session;
import com.brararo.customer.Model.OTPResponse;
import com.brararo.customer.Model.OTPVerifyRequest;
import com.brararo.customer.Model.ResendRequest;
import com.brararo.customer.Model.ResendResponse;
import com.brararo.customer.Model.Userdetails;
import com.brararo.customer.ServerConfig.APIClient;
import com.brararo.customer.ServerConfig.APIInterface;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends AppCompatActivity {
    EditText et_mobile;
    Button bt_verify;
    String strMobile;
    PinView pin_view;
    TextView tv_resend, tv_mobile;
    ImageView img_back;
    Session session;
    /**
     * Filled in later by the token callback in onCreate, so a verification sent before that
     * callback runs carries the empty string set here.
     */
    String FCMID = "";
    /**
     * Holds the "page" extra; only the value "1" sends a successful verification down the
     * registration path.
     */
    String page = "";
    private APIInterface mAPIService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_otp);
        mAPIService = APIClient.getClient().create(APIInterface.class);
        session = new Session(getApplicationContext());
        // Must run before any view field is touched; the setText calls below would throw a
        // NullPointerException on unbound views.
        Delarations();


        // The token request is asynchronous, so onCreate carries on and the OTP flow does not wait
        // for it.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure FCMID keeps its previous value, which is the initial empty
                        // string.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new FCM registration token
                        FCMID = task.getResult();
                        System.out.println("******************FCMID" + FCMID);
                    }
                });



        // Loaded once here and reattached on every click of the verify button.
        Animation animation
                = AnimationUtils
                .loadAnimation(getApplicationContext(),
                        R.anim.animation_btn);
        tv_mobile.setText(" " + getIntent().getStringExtra("mobile"));
        tv_resend.setText(" " + getString(R.string.resend));

        // The same number feeds both the verify request and the resend request.
        strMobile = getIntent().getStringExtra("mobile");

        bt_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_verify.setAnimation(animation);
                // Checks in order: an empty pin shows Enter_OTP, any length other than 4 shows
                // EntervalidOTP, and only exactly 4 characters reach VerifyOTP. For example, "123"
                // fails the second check, focuses the pin view and raises the keyboard.
                if (pin_view.getText().toString().equals("")) {
                    pin_view.setError(getString(R.string.Enter_OTP));
                    pin_view.requestFocus();
                    (
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)
                    )
                            .showSoftInput(pin_view, InputMethodManager.SHOW_IMPLICIT);
                }else if (pin_view.getText().toString().length()!=4){
                    pin_view.setError(getString(R.string.EntervalidOTP));
                    pin_view.requestFocus();
                    (
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)
                    )
                            .showSoftInput(pin_view, InputMethodManager.SHOW_IMPLICIT);
                }
                else {
                    VerifyOTP();
                }
            }
        });
        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResendOTP();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Typing the fourth character submits on its own, so the button is only one of two ways to
        // verify. Any later edit that leaves the length at 4 sends another request.
        pin_view.addTextChangedListener(new TextWatcher() {
            String text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (pin_view.getText().length() == 4) {
                    text = s.toString();
                    VerifyOTP();

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // getStringExtra returns null when the extra is absent, so page can be null here.
        // "1".equals(null) is false, which makes a missing extra take the plain login path.
        try {
            page = getIntent().getStringExtra("page");
        } catch (Exception e) {
            e.printStackTrace();
            page = "";
        }



    }
    /**
     * Binds every view field from activity_otp; the listeners and text set in onCreate depend on
     * this having run.
     */
    public void Delarations() {
        tv_resend = findViewById(R.id.tv_resend);
        tv_mobile = findViewById(R.id.tv_mobile);
        img_back = findViewById(R.id.img_back);
        et_mobile = findViewById(R.id.et_mobile);
        bt_verify = findViewById(R.id.bt_verify);
        pin_view = findViewById(R.id.pin_view);
    }

    /**
     * Builds the verify request from the trimmed pin, the device ANDROID_ID, a fixed device name,
     * strMobile and whatever FCMID holds at that moment. A non-cancelable progress dialog covers
     * the screen until either callback dismisses it.
     */
    public void VerifyOTP() {
        OTPVerifyRequest oTPVerify = new OTPVerifyRequest();
        oTPVerify.setOtp(pin_view.getText().toString().trim());
        oTPVerify.setDeviceId(Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        oTPVerify.setDeviceName("Andriod");
        oTPVerify.setPhoneNumber(strMobile);
        oTPVerify.setFcm_token(FCMID);


        Call<OTPResponse> otp = mAPIService.verify_otp(oTPVerify);
        ProgressDialog pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();


        otp.enqueue(new Callback<OTPResponse>() {
            @Override
            public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                pDialog.dismiss();
                // For a non-2xx HTTP response the dialog closes and nothing else is shown.
                if(response.isSuccessful()) {
                    OTPResponse otpResponse = response.body();
                    // The body's own status field decides success; any other value shows the
                    // server's msg as a toast.
                    if (otpResponse.getStatus() == 200) {
                        Userdetails userdetails = otpResponse.getUserdetails();
                        // These required fields are read with no guard, so a null getter result
                        // throws here inside the callback.
                        String userId = userdetails.getUserId().toString();
                        String businessName = userdetails.getBusinessName().toString();
                        String contactPersonName = userdetails.getContactPersonName().toString();
                        // Each optional field below starts as "". It is read inside a try, where
                        // calling toString on a null getter result throws and the catch leaves the
                        // empty default in place.
                        String deliveryAddress = "";
                        try {
                            deliveryAddress = userdetails.getDeliveryAddress().toString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        String mobileNumber = userdetails.getPhoneNumber().toString();
                        String whatCode = userdetails.getWhatsappNumber().toString();
                        String mail ="";
                        try {
                            if (userdetails.getEmailAddress().toString() != null) {
                                mail = userdetails.getEmailAddress().toString();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        String gst ="";
                        try {
                            if (userdetails.getGstNumber().toString() != null) {
                                gst = userdetails.getGstNumber().toString();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        String billingaddress ="";
                        try {
                            if (userdetails.getBillingAddress().toString() != null) {
                                billingaddress = userdetails.getBillingAddress().toString();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        String Latitude ="";
                        try {
                            if (userdetails.getLatitude().toString() != null) {
                                Latitude = userdetails.getLatitude().toString();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        String Longitude ="";
                        try {
                            if (userdetails.getLongtitiude().toString() != null) {
                                Longitude = userdetails.getLongtitiude().toString();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        String branchId ="";
                        try {
                            if (userdetails.getBranchId().toString() != null) {
                                branchId = userdetails.getBranchId().toString();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        // Registration path: saves the data through addUserData_register, then
                        // shows a non-cancelable dialog with the admin response message. The user
                        // can only leave through its button.
                        if( "1".equals(page)){
                            final Dialog dialog = new Dialog(OTPActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.signup_dialogbox);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            TextView tv_message =
                                    (TextView) dialog.findViewById(R.id.tv_message);
                            tv_message.setText(getString(R.string.admin_response_message));
                            Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);

                            session.addUserData_register(userId, businessName, contactPersonName, deliveryAddress
                                    , mail, mobileNumber, whatCode,
                                    gst, OTPActivity.this,billingaddress,Latitude,Longitude,branchId);

                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // finishAffinity clears this activity and those beneath it in
                                    // the task before HomeActivity starts, so Back from Home does
                                    // not return to the OTP screen.
                                    finishAffinity();
                                    Intent intent = new Intent(OTPActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }else {

                            // Login path: the same thirteen values go to addUserData together with
                            // this activity; any navigation after the save happens inside Session.
                            session.addUserData(userId, businessName, contactPersonName, deliveryAddress
                                    , mail, mobileNumber, whatCode,
                                    gst, OTPActivity.this,billingaddress,Latitude,Longitude,branchId);

                        }

                    } else {
                        Toast.makeText(getApplicationContext(), otpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            // Covers network or parsing failures; the pin stays as entered so the user can retry.
            @Override
            public void onFailure(Call<OTPResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks the server to send a new code to strMobile, with a non-cancelable progress dialog shown
     * until the callback runs.
     */
    public void ResendOTP() {
        Call<ResendResponse> resend = null;
        ResendRequest resendRequest = new ResendRequest();
        resendRequest.setPhoneNumber(strMobile);
        resend = mAPIService.resent_otp(resendRequest);
        ProgressDialog pDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();


        resend.enqueue(new Callback<ResendResponse>() {
            @Override
            public void onResponse(Call<ResendResponse> call, Response<ResendResponse> response) {
                pDialog.dismiss();
                if(response.isSuccessful()) {
                    ResendResponse resendResponse = response.body();
                    // Both status branches show the server's msg, so the user sees the result
                    // either way; a non-2xx response only closes the dialog.
                    if (resendResponse.getStatus() == 200) {
                        Toast.makeText(getApplicationContext(), resendResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), resendResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<ResendResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.server_response_wrong), Toast.LENGTH_SHORT).show();
            }
        });


    }
}
