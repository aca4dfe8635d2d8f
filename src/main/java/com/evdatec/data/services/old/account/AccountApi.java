/*
 * Retrofit declaration of the account endpoints used by AccountServiceImpl, which builds it
 * against a base URL and enqueues each call. Paths have no leading slash, so they resolve under
 * the base URL's path, and Retrofit requires that base URL to end with a slash. Requests with a
 * body are serialized by the converter factory set up in that class; methods without a parameter
 * send an empty POST.
 */
package com.evdatec.data.services.old.account;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import com.google.gson.JsonObject;
import com.evdatec.data.dto.api.account.request.BaseBiometricRequest;
import com.evdatec.data.dto.api.account.request.CheckUserNameRequest;
import com.evdatec.data.dto.api.account.request.FirebaseTokenRequest;
import com.evdatec.data.dto.api.account.request.LoginRequest;
import com.evdatec.data.dto.api.account.request.NewAccountRequest;
import com.evdatec.data.dto.api.account.request.ResetPasswordRequest;
import com.evdatec.data.dto.api.account.request.SaveCCRequest;
import com.evdatec.data.dto.api.account.request.SaveDefaultCardRequest;
import com.evdatec.data.dto.api.account.request.SaveVehicleRequest;
import com.evdatec.data.dto.api.account.request.ToggleNotificationRequest;
import com.evdatec.data.dto.api.payment.request.CreateCCTokenRequest;

import retrofit2.Call;

/**
 * Retrofit interface. Every endpoint is a POST to a path relative to the base URL, with the
 * response body parsed as JsonObject.
 */
interface AccountApi {
    @Headers({"Accept: application/json"})
    @POST("AuthenticateAccount")
    Call<JsonObject> authenticateAccount();

    /**
     * Shares BaseBiometricRequest with DeleteBiometricToken, so both endpoints receive the same
     * body shape.
     */
    @Headers({"Accept: application/json"})
    @POST("BiometricLogin")
    Call<JsonObject> biometricLogin(@Body BaseBiometricRequest baseBiometricRequest);

    @Headers({"Accept: application/json"})
    @POST("CheckUserName")
    Call<JsonObject> checkUserName(@Body CheckUserNameRequest checkUserNameRequest);

    @Headers({"Accept: application/json"})
    @POST("CreateAccount")
    Call<JsonObject> createAccount(@Body NewAccountRequest newAccountRequest);

    @Headers({"Accept: application/json"})
    @POST("CreateBiometricToken")
    Call<JsonObject> createBiometricToken();

    @Headers({"Accept: application/json"})
    @POST("CreateCCToken")
    Call<JsonObject> createCcToken(@Body CreateCCTokenRequest createCCTokenRequest);

    @Headers({"Accept: application/json"})
    @POST("DeleteBiometricToken")
    Call<JsonObject> deleteBiometricToken(@Body BaseBiometricRequest baseBiometricRequest);

    @Headers({"Accept: application/json"})
    @POST("GetAccountExcludeField")
    Call<JsonObject> getAccountExcludeField();

    @Headers({"Accept: application/json"})
    @POST("Login")
    Call<JsonObject> login(@Body LoginRequest loginRequest);

    @Headers({"Accept: application/json"})
    @POST("LogOutSession")
    Call<JsonObject> logOutSession();

    /**
     * RegisterDevice and RemoveDevice both send a FirebaseTokenRequest.
     */
    @Headers({"Accept: application/json"})
    @POST("RegisterDevice")
    Call<JsonObject> registerDevice(@Body FirebaseTokenRequest firebaseTokenRequest);

    @Headers({"Accept: application/json"})
    @POST("RemoveDevice")
    Call<JsonObject> removeDevice(@Body FirebaseTokenRequest firebaseTokenRequest);

    /**
     * SaveCardData and SaveDefaultCardData take different request types; AccountServiceImpl also
     * routes card alias saves to SaveCardData.
     */
    @Headers({"Accept: application/json"})
    @POST("SaveCardData")
    Call<JsonObject> saveCardData(@Body SaveCCRequest saveCCRequest);

    @Headers({"Accept: application/json"})
    @POST("SaveDefaultCardData")
    Call<JsonObject> saveDefaultCardData(@Body SaveDefaultCardRequest saveDefaultCardRequest);

    /**
     * AccountServiceImpl also uses this endpoint for vehicle alias saves.
     */
    @Headers({"Accept: application/json"})
    @POST("SaveVehicle")
    Call<JsonObject> saveVehicle(@Body SaveVehicleRequest saveVehicleRequest);

    @Headers({"Accept: application/json"})
    @POST("ToggleNotification")
    Call<JsonObject> toggleNotification(@Body ToggleNotificationRequest toggleNotificationRequest);

    @Headers({"Accept: application/json", "referer: http://test.example"})
    @POST("ResetPassword")
    Call<JsonObject> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);
}
