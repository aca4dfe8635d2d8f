/*
 * Singleton holder with no members beyond its INSTANCE and private constructor.
 */
package com.evdatec.core.extensions;

public final class Extensions {
    public static final Extensions INSTANCE = new Extensions();

    private Extensions() {
    }
}
