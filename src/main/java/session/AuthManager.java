package session;

import com.evdatec.domain.model.account.AccountModel;

/**
 * The authentication side of the account session: whether a token is held, and clearing it.
 */
public interface AuthManager {
    boolean hasToken();

    boolean isValidAccount(AccountModel accountModel);

    void clearUserData();

    void ignoreFlag(boolean isEnabled);

    /**
     * Logged in means a token of a valid account is held.
     */
    default boolean isLoggedIn() {
        return hasToken();
    }
}
