package app.account2;

import com.evdatec.data.dto.api.authorisation.LoginResponse;
import com.evdatec.domain.model.account.AccountModel;
import com.evdatec.domain.model.account.Address;
import com.evdatec.domain.model.account.CreditCard;
import com.evdatec.domain.model.account.PaymentMethod;
import com.evdatec.domain.model.account.UserInfo;
import com.evdatec.localstorage.sharedpreference.PreferenceStorage;
import com.evdatec.model.signup.SignUpData;

import session.AuthManager;

import java.util.List;

/**
 * The contract for session and account state, layered on AuthManager. The lists other than the
 * cards (getBookings) are raw types, so callers cast their elements.
 */
public interface AccountView extends AuthManager {
    boolean isSignedIn();

    // Second names used by the purchase screens: the signed-in state and the saved cards.
    default boolean isLoggedIn() {
        return isSignedIn();
    }

    default List<CreditCard> getCreditCards() {
        return getBookings();
    }

    /**
     * The promo code screen saves an account it has just fetched when this holds: always, so the
     * stored account follows the server's.
     */
    default boolean needsSave(AccountModel accountModel) {
        return true;
    }

    boolean isNotificationsOn();

    void refresh();

    boolean isGuest();

    String getLanguageCode();

    UserInfo getUserInfo();

    boolean isLocationEnabled();

    PaymentMethod getDefaultPaymentMethod();

    List getCards();

    Address getDeliveryAddress();

    List getVehicles();

    boolean hasSignUpData();

    List getReservations();

    List getAccountPromotions();

    boolean hasCreditCards();

    List<CreditCard> getBookings();

    void setBookings(List bookings);

    boolean isTermsAccepted();

    boolean hasPromotions();

    boolean hasVehicles();

    void setRememberMe(boolean rememberMe);

    boolean isBillingAddressFulfilled();

    void clearSession();

    void setLocationEnabled(boolean locationEnabled);

    String getSessionToken();

    void setReservations(List vehicles);

    Address getBillingAddress();

    void setNotificationsEnabled(boolean notificationsEnabled);

    /**
     * Unlike setAccount, this takes the preference storage explicitly.
     */
    void saveAccount(AccountModel accountModel, PreferenceStorage preferenceStorage);

    void setAccount(AccountModel accountModel);

    void saveLoginResponse(LoginResponse response);

    SignUpData getSignUpData();
}
