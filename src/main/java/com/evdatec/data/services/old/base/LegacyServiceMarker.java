package com.evdatec.data.services.old.base;

import app.network2.ApiResponseListener;

/**
 * A response listener, under the name the listener-taking subscription and portal calls use.
 */
public interface LegacyServiceMarker extends ApiResponseListener {}
