package app.di;

import com.evdatec.R;

/**
 * What the sign-up forms ask for in this configuration's country: which personal and address
 * fields show and are required, and the rule a new password follows.
 */
public class AddressConfig {
    private final boolean contactEnabled = false;
    private final boolean addressEnabled = false;
    private final boolean titleEnabled = false;
    private final boolean districtRequired = false;
    private final boolean streetNumberRequired = false;
    private final String defaultLastName = "-";
    /**
     * At least eight characters, with a letter and a digit.
     */
    private final String passwordPattern = "^(?=.*[A-Za-z])(?=.*\\d).{8,}$";

    /**
     * On: the form asks for a phone number, and the account is created with its details later.
     */
    public boolean isContactEnabled() {
        return contactEnabled;
    }

    /**
     * On: the form asks for the phone and CPF numbers, and both must be valid.
     */
    public boolean isAddressEnabled() {
        return addressEnabled;
    }

    public boolean isTitleEnabled() {
        return titleEnabled;
    }

    public boolean isDistrictRequired() {
        return districtRequired;
    }

    public boolean isStreetNumberRequired() {
        return streetNumberRequired;
    }

    /**
     * The last name a business account is created with.
     */
    public String defaultLastName() {
        return defaultLastName;
    }

    /**
     * The error shown for a password that does not follow passwordPattern.
     */
    public int passwordMessage() {
        return R.string.sign_up_error_password;
    }

    /**
     * The regular expression a new password must match.
     */
    public String passwordPattern() {
        return passwordPattern;
    }
}
