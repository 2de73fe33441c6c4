package org.prebid.mobile.addendum;

import android.view.View;

/**
 * Stand-in for Prebid's creative size lookup (a): the stand-in serves no creative, so the size
 * is never found and the listener is not called.
 */
public final class AdViewUtils {
  public static void a(View adView, Object listener) {}
}
