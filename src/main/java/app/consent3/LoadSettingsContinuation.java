/*
 * Kotlin coroutine continuation for ConsentRepository.loadSettings; besides the label it has
 * fields for a UsercentricsSettings value, the repository, a saved value and a saved index.
 */
package app.consent3;

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.error.MessageException;

public final class LoadSettingsContinuation extends ContinuationImpl {
    public Object arg;
    public UsercentricsSettings settings;
    public ConsentRepository state;
    public Object savedValue;
    public int savedIndex;
    public int label;
    public final ConsentRepository repository;

    public LoadSettingsContinuation(ConsentRepository consentRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = consentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws MessageException {
        this.arg = obj;
        // The sign bit flags the re-entry as a resume while the low bits keep the suspended step;
        // the resumed value lands in arg, not in a result field.
        this.label |= Integer.MIN_VALUE;
        ConsentRepository consentRepository = this.repository;
        return consentRepository.loadSettings(null, null, this);
    }
}
