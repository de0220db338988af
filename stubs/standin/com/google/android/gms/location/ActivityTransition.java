// Stand-in for play-services-location ActivityTransition: entering or leaving one activity type.
package com.google.android.gms.location;

/**
 * This stub has no getActivityType or getTransitionType, unlike the library class, so the stored
 * values cannot be read back.
 */
public final class ActivityTransition {
    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;

    private final int activityType;
    private final int transitionType;

    private ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public static final class Builder {
        private int activityType = -1;
        private int transitionType = -1;

        public Builder setActivityType(int activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder setActivityTransition(int transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        public ActivityTransition build() {
            if (activityType == -1 || transitionType == -1) throw new IllegalStateException("activity type and transition must be set");
            return new ActivityTransition(activityType, transitionType);
        }
    }
}
