// Stand-in for firebase-iid InstanceIdResult.
package com.google.firebase.iid;

public interface InstanceIdResult {
    /**
     * Only the token here; the firebase-iid interface also has getId.
     */
    String getToken();
}
