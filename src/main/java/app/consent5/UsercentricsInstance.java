package app.consent5;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

import consent.ConsentManager;
import persistence.StorageProvider;

/**
 * instance and CMP are static and shared by every caller. Both stay null until assigned.
 */
public final class UsercentricsInstance {
	public static final InstanceCompanion Companion = new InstanceCompanion();

	public static UsercentricsInstance instance;
	public static ConsentManager CMP;

	public Context context;
	public UsercentricsOptions options;
	public ServiceRegistry service;
	public StorageProvider storage;
}
