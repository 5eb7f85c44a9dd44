/*
 * Declares the Retrofit endpoints the customer app calls: registration, OTP, login, subscriptions,
 * today's deliveries, categories, banners, profile, notifications, tracking, invoices, branches,
 * payments and account deletion. Paths are relative and are joined to whatever base address the
 * Retrofit instance was built with, as the Evening fragment does through
 * APIClient.getClient().create(APIInterface.class). Each method only builds a Call, and nothing is
 * sent until the caller enqueues or executes it. Most endpoints POST a JSON body built from a
 * request model. Some pass the user id as a query parameter instead, even on POST, and a few use
 * GET.
 */
package com.brararo.customer.ServerConfig;

import com.brararo.customer.Model.Branch.BranchResponse;
import com.brararo.customer.Model.CategoryResponse;
import com.brararo.customer.Model.DeleteAccountRequest;
import com.brararo.customer.Model.DeleteAccountResponse;
import com.brararo.customer.Model.DeleteNotificationResponse;
import com.brararo.customer.Model.EditSubscriptionModel.Date_AddSubscriptionRequest;
import com.brararo.customer.Model.EditSubscriptionModel.RequestSpecifiDateData;
import com.brararo.customer.Model.EditSubscriptionModel.ResponseSpecificDateData;
import com.brararo.customer.Model.GetProfile.getProfileResponse;
import com.brararo.customer.Model.InvoiceRequest;
import com.brararo.customer.Model.LocationRequest;
import com.brararo.customer.Model.LocationResponse;
import com.brararo.customer.Model.LoginRequest;
import com.brararo.customer.Model.LoginResponse;
import com.brararo.customer.Model.LogoutRequest;
import com.brararo.customer.Model.LogoutResponse;
import com.brararo.customer.Model.MySubscriptionRequest;
import com.brararo.customer.Model.MySubscriptionResponse;
import com.brararo.customer.Model.NewInvoicelist;
import com.brararo.customer.Model.Notification;
import com.brararo.customer.Model.OTPResponse;
import com.brararo.customer.Model.OTPVerifyRequest;
import com.brararo.customer.Model.PaymentListResponse;
import com.brararo.customer.Model.PaymentRequest;
import com.brararo.customer.Model.ProfileRequest;
import com.brararo.customer.Model.ProfileResponse;
import com.brararo.customer.Model.PromotionalRequest.PromotionalRequest;
import com.brararo.customer.Model.PromotionalResponse;
import com.brararo.customer.Model.ResendRequest;
import com.brararo.customer.Model.ResendResponse;
import com.brararo.customer.Model.SignUp.RegistrationRequest;
import com.brararo.customer.Model.SignUp.RegistrationResponse;
import com.brararo.customer.Model.SubscripeDeleteResponse;
import com.brararo.customer.Model.SubscriptionDeleteRequest;
import com.brararo.customer.Model.SubscriptionRequest;
import com.brararo.customer.Model.SubscriptionResponse;
import com.brararo.customer.Model.TodayListRequest;
import com.brararo.customer.Model.TodayListResponse;
import com.brararo.customer.Model.TodayListResponseNew;
import com.brararo.customer.Model.UpdateSubscriptionRequest;
import com.brararo.customer.Model.UpdateSubscriptionResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two methods share the name mysubscription, and the argument type picks the endpoint: a
 * MySubscriptionRequest posts to my_subscriptions, while a RequestSpecifiDateData posts to
 * subscriptions and returns ResponseSpecificDateData. getCustomerData, deleteAllNotification and
 * getBranch are POSTs with no body, so the user id travels only in the query string.
 * deleteNotification is a GET carrying both the user id and the notification id as query
 * parameters. ccavenue returns the raw ResponseBody, so the caller must read and close the bytes
 * itself rather than receive a parsed model.
 */
public interface APIInterface {

    ///------------Customer Registraion-----------///
    @POST("addcustomeruser")
    Call<RegistrationResponse> register(@Body RegistrationRequest registrationrequest);

    ///------------OTP Verification-----------///
    @POST("customerverifyotp")
    Call<OTPResponse> verify_otp(@Body OTPVerifyRequest otp_verifyrequest);

    ///------------OTP Resend-----------///
    @POST("customerresendotp")
    Call<ResendResponse> resent_otp(@Body ResendRequest resendrequest);

    ///------------Login-----------///
    @POST("customerlogin")
    Call<LoginResponse> login(@Body LoginRequest loginrequest);

    //------------Subcription Module Deleted -----------//
    @POST("delete_subscription")
    Call<SubscripeDeleteResponse> delete_subscripe(@Body SubscriptionDeleteRequest subscriptiondeleterequest);

    //------------Subcription Module added-----------//
    @POST("add_subscription")
    Call<SubscriptionResponse> addSubscription(@Body SubscriptionRequest subcriptionrequest);

    //------------Subcription Module updated-----------//
    @POST("update_subscription")
    Call<UpdateSubscriptionResponse> update_subscripe(@Body UpdateSubscriptionRequest UpdateSubscriptionRequest);

    ///------------Subcription Module-----------///
    @POST("my_subscriptions")
    Call<MySubscriptionResponse> mysubscription(@Body MySubscriptionRequest mysubscriptionrequest);

    ///------------Today Delivery Module-----------///
    @POST("customer_today_delivery")
    Call<TodayListResponseNew> getTodayListnew(@Body TodayListRequest todaylistrequest);

    ///------------Category Module-----------///
    @POST("category")
    Call<CategoryResponse> getCategory(@Body PromotionalRequest pomotionalrequest);

    ///------------Promotion Module-----------///
    @POST("promotionalbanner")
    Call<PromotionalResponse> getPromotion(@Body PromotionalRequest pomotionalrequest);

    ///------------Profile View Module-----------///
    @POST("getcustomerdetail")
    Call<getProfileResponse> getCustomerData(@Query("user_id") String user_id);

    ///------------Profile Update Module-----------///
    @POST("update_myaccount")
    Call<ProfileResponse> update_profile(@Body ProfileRequest profilerequest);

    ///------------Notification Module-----------///
    @GET("getnotifications")
    Call<Notification> getNotification(@Query("userid") String userid);

    //------------Delete All Notification-----------///
    @POST("deleteusernotifications")
    Call<DeleteNotificationResponse> deleteAllNotification(@Query("user_id") String user_id);

    //------------Delete Notification-----------///
    @GET("deletenotifications")
    Call<DeleteNotificationResponse> deleteNotification(@Query("user_id") String user_id, @Query("notification_id") String notification_id);

    ///------------Track Module-----------///
    @POST("live/location")
    Call<LocationResponse> getLocation(@Body LocationRequest locationrequest);

    ///------------Invoice Module-----------///
    @POST("user_invoices")
    Call<NewInvoicelist> getInvoice(@Body InvoiceRequest invoicerequest);

    ///------------Logout Module-----------///
    @POST("fcm_logout")
    Call<LogoutResponse> logout(@Body LogoutRequest logoutrequest);

    ///------------Branch Module-----------///
    @POST("branches")
    Call<BranchResponse> getBranch(@Query("user_id") String user_id);

    ///------------Specific Date Subscription Module-----------///
    @POST("subscriptions")
    Call<ResponseSpecificDateData> mysubscription(@Body RequestSpecifiDateData requestSpecificDateData);

    ///------------Delete Account Module-----------///
    @POST("destory_customer")
    Call<DeleteAccountResponse> deleteAccount(@Body DeleteAccountRequest deleteAccountRequest);

    //------------------BUY NOW---------------------///////
    @POST("ccavenue")
    Call<ResponseBody> ccavenue(@Body PaymentRequest paymentRequest);

    /**
     * Posts a Date_AddSubscriptionRequest to occasional_subscription. It returns the same
     * SubscriptionResponse type as addSubscription, so callers can read both results with the same
     * fields.
     */
    @POST("occasional_subscription")
    Call<SubscriptionResponse> occasional_ssubscription(@Body Date_AddSubscriptionRequest order);
    /**
     * Posts the same TodayListRequest as getTodayListnew, but to user_today_delivery, and parses
     * into TodayListResponse rather than TodayListResponseNew. The Evening fragment calls
     * getTodayListnew, not this method.
     */
    @POST("user_today_delivery")
    Call<TodayListResponse> getTodayList(@Body TodayListRequest todaylistrequest);


    ///------------Payment List Module-----------///
    @GET("payment_history")
    Call<PaymentListResponse> getPaymentList(@Query("user_id") String user_id);


}
