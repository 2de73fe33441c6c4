/*
 * Holds a process-wide instance and a consent view model in public static fields, plus a
 * per-instance context, options, service registry and storage. All fields are public, mutable and
 * unsynchronized.
 */
package app.consent5;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

import app.consent4.ConsentViewModel;
import storage.StorageInstance;

public final class UsercentricsInstance {
	public static final InstanceCompanion Companion = new InstanceCompanion();

	public static UsercentricsInstance instance;
	public static ConsentViewModel CMP;
	/** Set once by the first initialization that builds a registry. */
	public static Object ownerHolder;

	public Context context;
	public UsercentricsOptions options;
	public ServiceRegistry service;
	public StorageInstance storage;
}
