// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (Firebase is not served here): the
// keys a real-time update changed. The config stand-in has no server, so none is ever sent.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
