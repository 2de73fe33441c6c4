/*
 * Executor task that resolves app info, device ID and vendor ID, then delivers the built
 * user-agent string to a single callback. All three resolutions start before any of them is
 * awaited.
 */
package app.useragent;

import com.gemius.sdk.internal.log.UserLog;
import com.gemius.sdk.internal.utils.resolver.Resolver;
import com.gemius.sdk.internal.utils.resolver.SimpleResolverCallback;

public final class UserAgentResolveTask implements Runnable {
	public final IdentityResolvers owner;
	public final Resolver.Callback<String> callback;

	public UserAgentResolveTask(IdentityResolvers parent, Resolver.Callback<String> callback) {
		owner = parent;
		this.callback = callback;
	}

	@Override public final void run() {
		Resolver.Callback<String> callback = this.callback;

		// Resolve the three strings, then wait for the results.
		SimpleResolverCallback<String> appInfo = new SimpleResolverCallback<>();
		// Starting all three before waiting lets them proceed together; awaitValue then blocks
		// this executor thread until each value arrives.
		owner.appInfoResolver.resolve(appInfo);
		SimpleResolverCallback<String> deviceId = new SimpleResolverCallback<>();
		owner.deviceIdResolver.resolve(deviceId);
		SimpleResolverCallback<String> vendorUId = new SimpleResolverCallback<>();
		owner.vendorIdResolver.resolve(vendorUId);

		try {
			// Waits in the order app info, device ID, vendor ID; on either path the callback
			// receives exactly one value.
			callback.onResolved(IdentityResolvers.buildUserAgent(appInfo.awaitValue(), deviceId.awaitValue(), vendorUId.awaitValue()));
		} catch(InterruptedException e) {
			UserLog.w("AudienceUserAgent", "Interrupted User Agent resolution", e);

			// Pass at least the library version in case of exception.
			callback.onResolved(IdentityResolvers.buildUserAgent(null, null, null));
		}
	}
}
