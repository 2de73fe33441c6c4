// Stand-in for the consent SDK (com.usercentrics.sdk.models.settings.ServicesIdStrategy's companion),
// which no registry serves: the companion object the app's holder creates once; the marker argument
// of its synthetic constructor is unused.
package com.usercentrics.sdk.models.settings;

public final class ServicesIdStrategy$Companion {
    public ServicesIdStrategy$Companion(Object marker) {
    }
}
