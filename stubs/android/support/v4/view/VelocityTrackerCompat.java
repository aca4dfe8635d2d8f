// Stand-in for the support library's android.support.v4.view.VelocityTrackerCompat (not served; the
// slidinguppanel 3.4.0 library calls it): the members it calls, on VelocityTracker.
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    public static float getXVelocity(VelocityTracker tracker, int pointerId) { return tracker.getXVelocity(pointerId); }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) { return tracker.getYVelocity(pointerId); }
}
