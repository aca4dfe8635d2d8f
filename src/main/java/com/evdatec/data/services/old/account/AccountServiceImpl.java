/*
 * Process-wide implementation of AccountService that turns each method call into one asynchronous
 * Retrofit request on AccountApi. A request object is built from the arguments where needed, the
 * call is enqueued, and the outcome reaches the caller's ApiResponseListener through the inherited
 * createCallback. Nothing is returned synchronously, so callers must wait for the listener. The
 * single instance owns one OkHttpClient and one Retrofit proxy, shared by every call.
 */
package com.evdatec.data.services.old.account;

import android.content.Context;

import app.network2.ApiResponseListener;
import service.AccountService;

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
import com.evdatec.data.dto.api.account.v3.request.UpdateAddressRequest;
import com.evdatec.data.dto.api.account.v3.request.UpdateUserNameRequest;
import com.evdatec.data.dto.api.payment.request.CreateCCTokenRequest;
import com.evdatec.data.services.old.base.BaseApiService;

import app.converter.JsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AccountServiceImpl extends BaseApiService implements AccountService {
    /**
     * Created lazily by getInstance and never replaced afterward.
     */
    private static AccountService instance;
    private final AccountApi api;

    private AccountServiceImpl(Context context, String baseUrl) {
        super(context);
        // Runs before the inherited okHttpClientBuilder is built, so any settings it applies are
        // in the client used by every endpoint.
        configureClient();
        OkHttpClient client = okHttpClientBuilder.build();
        // Responses are parsed with JsonConverterFactory into the JsonObject type every AccountApi
        // method declares.
        this.api = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(JsonConverterFactory.create()).client(client).build().create(AccountApi.class);
    }

    /**
     * Synchronized so concurrent first calls create one instance; the context and baseUrl of the
     * first call are kept, and those passed later are ignored.
     */
    public static synchronized AccountService getInstance(Context context, String baseUrl) {
        if (instance == null) {
            instance = new AccountServiceImpl(context, baseUrl);
        }
        return instance;
    }

    @Override
    public void checkUserName(String username, String email, ApiResponseListener listener) {
        CheckUserNameRequest request = new CheckUserNameRequest(username, email);
        // enqueue returns at once; on Android, Retrofit delivers the callback on the main thread
        // by default.
        this.api.checkUserName(request).enqueue(createCallback(listener));
    }

    @Override
    public void createBiometricToken(ApiResponseListener listener) {
        // No request body, so only the endpoint path distinguishes this call.
        this.api.createBiometricToken().enqueue(createCallback(listener));
    }

    @Override
    public void resetPassword(String username, String deviceToken, ApiResponseListener listener) {
        // The device token travels in the request body alongside the username; the extra header
        // comes from the AccountApi declaration.
        ResetPasswordRequest request = new ResetPasswordRequest(username, deviceToken);
        this.api.resetPassword(request).enqueue(createCallback(listener));
    }

    @Override
    public void login(String username, String password, String recaptchaToken, ApiResponseListener listener) {
        // The fourth and fifth constructor arguments are fixed at 0 and true for every login.
        LoginRequest request = new LoginRequest(username, password, recaptchaToken, 0, true);
        this.api.login(request).enqueue(createCallback(listener));
    }

    @Override
    public void saveCardData(SaveCCRequest request, String servicePath, ApiResponseListener listener) {
        this.api.saveCardData(request).enqueue(createCallback(listener));
    }

    @Override
    public void createCcToken(CreateCCTokenRequest request, String servicePath, ApiResponseListener listener) {
        this.api.createCcToken(request).enqueue(createCallback(listener));
    }

    @Override
    public void registerDevice(FirebaseTokenRequest request, ApiResponseListener listener) {
        this.api.registerDevice(request).enqueue(createCallback(listener));
    }

    @Override
    public void saveDefaultCardData(SaveDefaultCardRequest request, String servicePath, ApiResponseListener listener) {
        this.api.saveDefaultCardData(request).enqueue(createCallback(listener));
    }

    @Override
    public void removeDevice(FirebaseTokenRequest request, ApiResponseListener listener) {
        this.api.removeDevice(request).enqueue(createCallback(listener));
    }

    @Override
    public void toggleNotification(ToggleNotificationRequest request, ApiResponseListener listener) {
        this.api.toggleNotification(request).enqueue(createCallback(listener));
    }

    @Override
    public void saveCardAlias(SaveCCRequest request, String servicePath, ApiResponseListener listener) {
        // Alias saves reuse the full card-save endpoint with the same request.
        saveCardData(request, servicePath, listener);
    }

    @Override
    public void biometricLogin(BaseBiometricRequest request, ApiResponseListener listener) {
        // Posts the caller's request object unchanged, like every method here that takes a
        // prebuilt request.
        this.api.biometricLogin(request).enqueue(createCallback(listener));
    }

    @Override
    public void getAccountExcludeField(ApiResponseListener listener) {
        this.api.getAccountExcludeField().enqueue(createCallback(listener));
    }

    @Override
    public void deleteBiometricToken(BaseBiometricRequest request, ApiResponseListener listener) {
        this.api.deleteBiometricToken(request).enqueue(createCallback(listener));
    }

    @Override
    public void saveVehicle(SaveVehicleRequest request, String servicePath, ApiResponseListener listener) {
        this.api.saveVehicle(request).enqueue(createCallback(listener));
    }

    @Override
    public void saveVehicleAlias(SaveVehicleRequest request, String servicePath, ApiResponseListener listener) {
        // Alias saves reuse the SaveVehicle endpoint unchanged.
        saveVehicle(request, servicePath, listener);
    }

    @Override
    public void updateUserName(UpdateUserNameRequest request, ApiResponseListener listener) {
    }

    @Override
    public void logOutSession(ApiResponseListener listener) {
        this.api.logOutSession().enqueue(createCallback(listener));
    }

    @Override
    public void updateAddress(UpdateAddressRequest request, ApiResponseListener listener) {
    }

    @Override
    public void authenticateAccount(String servicePath, ApiResponseListener listener) {
        this.api.authenticateAccount().enqueue(createCallback(listener));
    }

    @Override
    public void createAccount(NewAccountRequest request, ApiResponseListener listener) {
        this.api.createAccount(request).enqueue(createCallback(listener));
    }

    @Override
    public void reserved(ApiResponseListener listener) {
    }
}
