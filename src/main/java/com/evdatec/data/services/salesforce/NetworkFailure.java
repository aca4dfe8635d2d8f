/*
 * Represents a network failure as one shared ApiResult value: the private constructor leaves
 * INSTANCE as the only object, any NetworkFailure equals any other, and hashCode returns a fixed
 * constant to match.
 */
package com.evdatec.data.services.salesforce;

/** SalesForce Network failure. */
public final class NetworkFailure implements ApiResult {

    /** Instance. */
    public static final NetworkFailure INSTANCE = new NetworkFailure();

    private NetworkFailure() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constant is the same for every instance, so it agrees with equals, which treats all
        // NetworkFailure objects as equal.
        return 467847660;
    }

    @Override
    public String toString() {
        return "Network";
    }
}
