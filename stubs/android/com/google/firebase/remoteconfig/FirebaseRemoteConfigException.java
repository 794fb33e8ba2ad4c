// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (Firebase is not
// served here).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
