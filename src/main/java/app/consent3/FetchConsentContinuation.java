/*
 * Kotlin coroutine continuation for ConsentRepository.fetchConsent: on resume it records the
 * result and re-enters fetchConsent with itself.
 */
package app.consent3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.error.MessageException;

public final class FetchConsentContinuation extends ContinuationImpl {
    public ConsentRepository state;
    public Object savedValue;
    public Object result;
    public int label;
    public final ConsentRepository repository;

    public FetchConsentContinuation(ConsentRepository consentRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = consentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws MessageException {
        this.result = obj;
        // The sign bit flags the re-entry as a resume while the low bits keep the suspended step.
        this.label |= Integer.MIN_VALUE;
        ConsentRepository consentRepository = this.repository;
        return consentRepository.fetchConsent(null, null, null, this);
    }
}
