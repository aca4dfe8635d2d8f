/*
 * Lists account operations for login, sign-up, password reset, stored cards, vehicles, devices,
 * biometrics and profile data; each returns nothing and takes an ApiResponseListener last. The
 * card, vehicle and authenticate calls also take a servicePath string next to their request, which
 * the other calls do not.
 */
package service;

import app.network2.ApiResponseListener;

import com.evdatec.data.dto.api.account.request.BaseBiometricRequest;
import com.evdatec.data.dto.api.account.request.FirebaseTokenRequest;
import com.evdatec.data.dto.api.account.request.NewAccountRequest;
import com.evdatec.data.dto.api.account.request.SaveCCRequest;
import com.evdatec.data.dto.api.account.request.SaveDefaultCardRequest;
import com.evdatec.data.dto.api.account.request.SaveVehicleRequest;
import com.evdatec.data.dto.api.account.request.ToggleNotificationRequest;
import com.evdatec.data.dto.api.account.v3.request.UpdateAddressRequest;
import com.evdatec.data.dto.api.account.v3.request.UpdateUserNameRequest;
import com.evdatec.data.dto.api.payment.request.CreateCCTokenRequest;

/**
 * The legacy account API (AccountServiceImpl). Each call returns at once; the reply reaches the listener.
 */
public interface AccountService {
    /**
     * Takes both a username and an email, unlike login and resetPassword, which take a username
     * alone.
     */
    void checkUserName(String username, String email, ApiResponseListener listener);

    void createBiometricToken(ApiResponseListener listener);

    void resetPassword(String username, String deviceToken, ApiResponseListener listener);

    /**
     * The recaptcha token travels as a plain string next to the credentials.
     */
    void login(String username, String password, String recaptchaToken, ApiResponseListener listener);

    /**
     * Shares SaveCCRequest and the servicePath parameter with saveCardAlias, so only the method
     * called tells the two operations apart.
     */
    void saveCardData(SaveCCRequest request, String servicePath, ApiResponseListener listener);

    void createCcToken(CreateCCTokenRequest request, String servicePath, ApiResponseListener listener);

    /**
     * Shares FirebaseTokenRequest with removeDevice, so one request object serves both calls.
     */
    void registerDevice(FirebaseTokenRequest request, ApiResponseListener listener);

    void saveDefaultCardData(SaveDefaultCardRequest request, String servicePath, ApiResponseListener listener);

    void removeDevice(FirebaseTokenRequest request, ApiResponseListener listener);

    void toggleNotification(ToggleNotificationRequest request, ApiResponseListener listener);

    void saveCardAlias(SaveCCRequest request, String servicePath, ApiResponseListener listener);

    /**
     * biometricLogin and deleteBiometricToken share BaseBiometricRequest, while
     * createBiometricToken takes only the listener.
     */
    void biometricLogin(BaseBiometricRequest request, ApiResponseListener listener);

    void getAccountExcludeField(ApiResponseListener listener);

    void deleteBiometricToken(BaseBiometricRequest request, ApiResponseListener listener);

    /**
     * Shares SaveVehicleRequest and servicePath with saveVehicleAlias.
     */
    void saveVehicle(SaveVehicleRequest request, String servicePath, ApiResponseListener listener);

    void saveVehicleAlias(SaveVehicleRequest request, String servicePath, ApiResponseListener listener);

    void updateUserName(UpdateUserNameRequest request, ApiResponseListener listener);

    void logOutSession(ApiResponseListener listener);

    void updateAddress(UpdateAddressRequest request, ApiResponseListener listener);

    void authenticateAccount(String servicePath, ApiResponseListener listener);

    void createAccount(NewAccountRequest request, ApiResponseListener listener);

    void reserved(ApiResponseListener listener);
}
