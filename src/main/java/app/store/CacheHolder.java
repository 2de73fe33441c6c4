/*
 * Holds one static AppHelper, built with 25 when the class loads.
 */
package app.store;

import app.util.AppHelper;

public abstract class CacheHolder {

    public static final AppHelper helper = new AppHelper(25);
}
