package app.di;

import java.util.List;

/**
 * The subscription flow's settings in the app config: whether a rate needs a credential (an access
 * option to deliver), and the two switches the preview screen shows its options by.
 */
public class SubscriptionConfig {
    private final boolean directDebitEnabled = false;
    private final boolean optionEnabled = true;

    public boolean isDirectDebitEnabled() {
        return directDebitEnabled;
    }

    public boolean isOptionEnabled() {
        return optionEnabled;
    }

    /**
     * A rate needs a credential when it names any credential type.
     */
    public boolean requiresCredential(List<String> credentialTypes) {
        return credentialTypes != null && !credentialTypes.isEmpty();
    }
}
