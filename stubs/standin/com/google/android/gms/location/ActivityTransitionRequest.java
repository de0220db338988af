// Stand-in for play-services-location ActivityTransitionRequest.
package com.google.android.gms.location;

import java.util.List;

/**
 * No null or empty check, unlike the library.
 */
public final class ActivityTransitionRequest {
    public final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        this.transitions = transitions;
    }
}
