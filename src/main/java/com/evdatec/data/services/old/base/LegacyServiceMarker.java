package com.evdatec.data.services.old.base;

import app.network2.ApiResponseListener;
import com.evdatec.data.dto.api.apierror.ApiException;

/**
 * A response listener, under the name the listener-taking subscription and portal calls use. An API
 * error and a lost network are failures unless the listener handles them apart.
 */
public interface LegacyServiceMarker extends ApiResponseListener {
    @Override
    default void onApiError(ApiException apiException) {
        onFailure();
    }

    @Override
    default void onNetworkError() {
        onFailure();
    }
}
