/*
 * Resume state for Repository.save, with key and value fields; on resume the incoming value is
 * stored in value, and save is re-entered with null for both leading arguments and itself as
 * continuation.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveContinuation extends ContinuationImpl {

    public Repository owner;
    public final Repository delegate;
    public Object result;
    public int label;
    public String key;
    public Object value;

    public SaveContinuation(Repository repository, ContinuationImpl completion) {
        super(completion);
        delegate = repository;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.value = $result;
        // Sets only the sign bit of label, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.delegate.save(null, null, this);
        // The suspension marker is returned unwrapped; any other result goes into a kotlin.Result.
        if (invokeSuspend == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return RepositoryKt.boxResult(invokeSuspend);
    }

}
