// Stand-in for com.google.android.gms.common.api.Api (Google Play services base, not served here): the
// token of an API (such as LocationServices.API) that GoogleApiClient.Builder.addApi takes.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }
}
