// Stand-in for com.google.android.gms.wallet.Wallet (play-services-wallet, not served here): hands out the
// PaymentsClient stand-in.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {

    private Wallet() {}

    /**
     * The context is ignored here and only the environment is kept; the library builds its client
     * on the given context.
     */
    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    public static final class WalletOptions {
        final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = 1; // production, as in the real library

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
