/*
 * Builds a space-separated user-agent string from three optional string resolvers. get resolves
 * all three on the calling thread. resolve hands the work to the executor as a
 * UserAgentResolveTask, which reports the result through the callback. Both paths build the string
 * with buildUserAgent.
 */
package app.useragent;

import com.gemius.sdk.internal.communication.useragent.UserAgentUtils;
import com.gemius.sdk.internal.utils.CollectionUtils;
import com.gemius.sdk.internal.utils.resolver.Resolver;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class IdentityResolvers implements Resolver<String>{
	public final Resolver<String> appInfoResolver;
	public final Resolver<String> deviceIdResolver;
	public final Resolver<String> vendorIdResolver;
	public final ExecutorService  executor;


	public IdentityResolvers(Resolver<String> appInfoResolver, Resolver<String> deviceIdResolver, Resolver<String> vendorIdResolver, ExecutorService executor) {
		this.appInfoResolver = appInfoResolver;
		this.deviceIdResolver = deviceIdResolver;
		this.vendorIdResolver = vendorIdResolver;
		this.executor = executor;
	}


	/**
	 * Segments follow a fixed order: the app-info segment if present, the SDK version, appInfo
	 * with its first segment removed where possible, then the device and vendor UID segments. A
	 * null argument omits its segment, so passing three nulls yields at most two segments.
	 */
	public static String buildUserAgent(String appInfo, String deviceId, String vendorId) {
		ArrayList<String> parts = new ArrayList<>(5);

		String part = UserAgentUtils.getAppInfoUserAgentSegment();
		if(part != null)
			parts.add(part);

		// SDK version
		part = UserAgentUtils.getSdkVersionUserAgentSegment();
		// Added without a null check, unlike the app-info segment.
		parts.add(part);

		if(appInfo != null)
			parts.add(UserAgentUtils.removeFirstSegmentIfPossible(appInfo));

		if(deviceId != null)
			parts.add(UserAgentUtils.getDeviceUIDSegment(deviceId));

		if(vendorId != null)
			parts.add(UserAgentUtils.getVendorUIDSegment(vendorId));

		return CollectionUtils.joinToString(parts, ' ');
	}


	/**
	 * Calls get on the app-info, device-ID and vendor-ID resolvers in that order, on the caller's
	 * thread.
	 */
	@Override public final String get() {
		return buildUserAgent(appInfoResolver.get(), deviceIdResolver.get(), vendorIdResolver.get());
	}

	/**
	 * Returns at once; the callback runs later on an executor thread.
	 */
	@Override public final void resolve(Callback<String> callback) {
		UserAgentResolveTask task = new UserAgentResolveTask(this, callback);
		executor.execute(task);
	}
}
