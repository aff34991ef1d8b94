// Stand-in for Firebase Remote Config (FirebaseRemoteConfigFetchThrottledException: fetching too often).
package com.google.firebase.remoteconfig;

/** A fetch refused because the app fetched too often; says when it may fetch again. */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
