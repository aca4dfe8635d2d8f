/*
 * Represents a failed request as one shared ApiResult value: only INSTANCE can be created, every
 * RequestFailure equals every other, and hashCode returns a fixed constant to match.
 */
package com.evdatec.data.services.salesforce;

/** Salesforce Request Failure. */
public final class RequestFailure implements ApiResult {

    /** Instance. */
    public static final RequestFailure INSTANCE = new RequestFailure();

    private RequestFailure() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // One fixed value for all instances keeps hashing consistent with equals, which never
        // tells two RequestFailure objects apart.
        return -1311320958;
    }

    @Override
    public String toString() {
        return "RequestException";
    }
}
