/*
 * Passes a resolver's result, cast to String, to the write method of Config.uA4WebViewCache.
 */
package app.gemius;

import com.gemius.sdk.Config;
import com.gemius.sdk.internal.utils.resolver.Resolver;

public final class CacheWriteCallback implements Resolver.Callback {
    @Override
    public final void onResolved(Object result) {
        // A non-String result fails this cast with ClassCastException before anything is written.
        Config.uA4WebViewCache.write((String) result);
    }
}
