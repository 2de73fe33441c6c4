/*
 * Gives WebView page scripts read access to a fixed session string through a @JavascriptInterface
 * getter.
 */
package app.ui2;

import android.webkit.JavascriptInterface;

public class UserSessionBridge {

    public final String userSessionData;

    public UserSessionBridge(String user) {
        userSessionData = user;
    }

    @JavascriptInterface
    public String getUserSessionData() {
        return userSessionData;
    }
}
