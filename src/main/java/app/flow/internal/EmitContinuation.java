/*
 * Continuation frame for the owner's emit. On resume it stores the result and sets the sign bit of
 * stateFlags. It then calls emit again with a null value and itself.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowCollector owner;

    public Object result;
    public int stateFlags;

    public EmitContinuation(FlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }

}
