// Stand-in for play-services-location ActivityTransitionEvent: one detected transition.
package com.google.android.gms.location;

import java.io.Serializable;

/**
 * This stub is Serializable instead of Parcelable and has no getElapsedRealTimeNanos, unlike the
 * library.
 */
public final class ActivityTransitionEvent implements Serializable {
    private final int activityType;
    private final int transitionType;
    private final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }
}
