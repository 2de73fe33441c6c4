package app.session;

import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;

import collections.EmptyItems;

import continuations.Continuation2;

import devicestorage.DeviceStorage;

import functions.TwoArgFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.UnitValue;

import runtime.Results;

import suspension.SuspendBlock;

import java.util.List;

/**
 * Coroutine body taking two arguments. It replays session entries held in device storage into the
 * tracker.
 */
public final class RestoreSessions extends SuspendBlock implements TwoArgFunction {
	public final SessionTracker owner;

	public RestoreSessions(SessionTracker owner, Continuation2 continuation) {
		super(2, continuation);
		this.owner = owner;
	}


	@Override
	public final Continuation2 create(Object value, Continuation2 continuation) {
		return new RestoreSessions(owner, continuation);
	}


	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Each call builds a fresh copy, so separate runs share no state.
		return ((RestoreSessions)create(scope, (Continuation2)continuation)).invokeSuspend(UnitValue.INSTANCE);
	}


	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

		// A failure delivered on resume is rethrown before any storage is touched.
		Results.throwIfFailure(result);
		SessionTracker tracker = owner;

		// Get all the pending sessions
		DeviceStorage joined = (DeviceStorage) tracker.storage;
		List<StorageSessionEntry> sessions = joined.getSessionEntries();
		// Entries are cleared before replay, so each is restored at most once. An exception
		// partway leaves the rest unrestored.
		joined.setSessionEntries(EmptyItems.INSTANCE);

		// Restore all the pending sessions
		for(StorageSessionEntry session : sessions)
			tracker.recordSession(session.b, session.a);

		// Completes without suspending.
		return UnitValue.INSTANCE;
	}
}
