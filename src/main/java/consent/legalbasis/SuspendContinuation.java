/*
 * Coroutine continuation for LegalBasisLoader.loadLocalization. When resumed, it stores the
 * result, flags the state and calls loadLocalization again, passing itself.
 */
package consent.legalbasis;

import app.error.MessageException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public LegalBasisLoader receiver;
    public Object result;
    public int state;
    public final LegalBasisLoader delegate;

    public SuspendContinuation(LegalBasisLoader loader, ContinuationImpl completion) {
        super(completion);
        this.delegate = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws MessageException {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, which loadLocalization reads from
        // state.
        this.state |= Integer.MIN_VALUE;
        return this.delegate.loadLocalization(null, this);
    }
}
