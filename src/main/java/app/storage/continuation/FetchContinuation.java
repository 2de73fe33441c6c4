/*
 * Suspension state for StorageOperations.fetch that keeps the owner, the last resumed value and a
 * state label. On each resume it passes itself back into fetch, so the call continues from that
 * state.
 */
package app.storage.continuation;

import app.error.MessageException;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StorageOperations owner;
    public StorageOperations savedOwner;
    public Object result;
    public int state;

    public FetchContinuation(StorageOperations storageOperations, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = storageOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
