package com.evdatec.data.services.old.account;

import http.Body;
import http.Headers;
import http.Post;

import com.google.gson.j_2;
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
 * response body parsed as j_2.
 */
interface AccountApi {
    /**
     * Every method sends an Accept header asking for JSON.
     */
    @Headers({"Accept: application/json"})
    @Post("AuthenticateAccount")
    Call<j_2> authenticateAccount();

    @Headers({"Accept: application/json"})
    @Post("BiometricLogin")
    Call<j_2> biometricLogin(@Body BaseBiometricRequest baseBiometricRequest);

    @Headers({"Accept: application/json"})
    @Post("CheckUserName")
    Call<j_2> checkUserName(@Body CheckUserNameRequest checkUserNameRequest);

    @Headers({"Accept: application/json"})
    @Post("CreateAccount")
    Call<j_2> createAccount(@Body NewAccountRequest newAccountRequest);

    @Headers({"Accept: application/json"})
    @Post("CreateBiometricToken")
    Call<j_2> createBiometricToken();

    @Headers({"Accept: application/json"})
    @Post("CreateCCToken")
    Call<j_2> createCcToken(@Body CreateCCTokenRequest createCCTokenRequest);

    @Headers({"Accept: application/json"})
    @Post("DeleteBiometricToken")
    Call<j_2> deleteBiometricToken(@Body BaseBiometricRequest baseBiometricRequest);

    @Headers({"Accept: application/json"})
    @Post("GetAccountExcludeField")
    Call<j_2> getAccountExcludeField();

    @Headers({"Accept: application/json"})
    @Post("Login")
    Call<j_2> login(@Body LoginRequest loginRequest);

    @Headers({"Accept: application/json"})
    @Post("LogOutSession")
    Call<j_2> logOutSession();

    @Headers({"Accept: application/json"})
    @Post("RegisterDevice")
    Call<j_2> registerDevice(@Body FirebaseTokenRequest firebaseTokenRequest);

    @Headers({"Accept: application/json"})
    @Post("RemoveDevice")
    Call<j_2> removeDevice(@Body FirebaseTokenRequest firebaseTokenRequest);

    @Headers({"Accept: application/json"})
    @Post("SaveCardData")
    Call<j_2> saveCardData(@Body SaveCCRequest saveCCRequest);

    @Headers({"Accept: application/json"})
    @Post("SaveDefaultCardData")
    Call<j_2> saveDefaultCardData(@Body SaveDefaultCardRequest saveDefaultCardRequest);

    @Headers({"Accept: application/json"})
    @Post("SaveVehicle")
    Call<j_2> saveVehicle(@Body SaveVehicleRequest saveVehicleRequest);

    @Headers({"Accept: application/json"})
    @Post("ToggleNotification")
    Call<j_2> toggleNotification(@Body ToggleNotificationRequest toggleNotificationRequest);

    /**
     * The only endpoint that also sends a referer header along with Accept.
     */
    @Headers({"Accept: application/json", "referer: http://test.example"})
    @Post("ResetPassword")
    Call<j_2> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);
}
