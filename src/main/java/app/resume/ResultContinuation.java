/*
 * Resume holder for Coordinator.resolveResult. It stores the value it is resumed with, sets
 * label's top bit while keeping its lower bits, and calls resolveResult again with itself and null
 * arguments.
 */
package app.resume;

import app.error.MessageException;

import coroutines.SuspendContinuation;

public final class ResultContinuation extends SuspendContinuation {
    public Coordinator L$0;
    public Object result;
    public int label;
    public final Coordinator this$0;

    public ResultContinuation(Coordinator coordinator, SuspendContinuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws MessageException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveResult(null, null, null, this);
    }
}
