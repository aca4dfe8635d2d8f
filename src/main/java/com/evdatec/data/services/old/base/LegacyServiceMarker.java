package com.evdatec.data.services.old.base;

/**
 * Empty marker interface. It declares no methods, so implementing it adds no behaviour.
 */
public interface LegacyServiceMarker {}
