/*
 * Declares a second Retrofit interface with one bodiless GET for promotional banners, separate
 * from the main interface's POST to that path.
 */
package com.brararo.customer.ServerConfig;

import com.brararo.customer.Model.PromotionalResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface_Dev {
    // ----------------DEV SERVER START -------------

    ///------------Promotion Module-----------///
    @GET("promotionalbanner")
    Call<PromotionalResponse> getPromotion();
}
