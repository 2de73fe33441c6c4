/*
 * Coroutine body that replays session entries left in storage into the owning SessionTracker. It
 * reads the stored entries, writes an empty list back, and then passes each entry's fields to
 * recordSession. It never suspends and completes with Unit.
 */
package app.session;

import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import storage.MigratingStorage;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class RestoreSessions extends SuspendLambda implements Function2<Object, Object, Object> {
	public final SessionTracker owner;

	public RestoreSessions(SessionTracker owner, Continuation continuation) {
		super(2, continuation);
		this.owner = owner;
	}


	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new RestoreSessions(owner, continuation);
	}


	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Each invocation runs on a fresh instance bound to the given continuation, so separate
		// runs share only the owner.
		return ((RestoreSessions)create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}


	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

		// Rethrows if the coroutine was resumed with a failure.
		ResultKt.throwOnFailure(result);
		SessionTracker tracker = owner;

		// Get all the pending sessions
		MigratingStorage joined = (MigratingStorage) tracker.storage;
		// The storage must be a MigratingStorage, otherwise the cast throws ClassCastException.
		List<StorageSessionEntry> sessions = joined.getSessionEntries();
		// Storage is emptied before the replay, so a later run does not see these entries again;
		// if recordSession throws partway, the entries not yet replayed are already gone from
		// storage.
		joined.saveSessionEntries(EmptyList.INSTANCE);

		// Restore all the pending sessions
		for(StorageSessionEntry session : sessions)
			tracker.recordSession(session.b, session.a);

		return Unit.INSTANCE;
	}
}
