/*
 * Kotlin coroutine continuation for ConsentRepository.saveConsent, with only a label, a result and
 * one saved repository slot; on resume it records the result and re-enters saveConsent with
 * itself.
 */
package app.consent3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.error.MessageException;

public final class SaveConsentContinuation extends ContinuationImpl {
    public ConsentRepository state;
    public Object result;
    public int label;
    public final ConsentRepository repository;

    public SaveConsentContinuation(ConsentRepository consentRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = consentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws MessageException {
        this.result = obj;
        // Sign bit marks a resume; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        ConsentRepository consentRepository = this.repository;
        return consentRepository.saveConsent(null, null, null, this);
    }
}
