/*
 * Coroutine body that appends one consent save request to the consent buffer in device storage,
 * unless an equal entry is already there. The storage holder's d field is cast to MigratingStorage
 * both to read the buffer and to save it. Each entry pairs a value taken from the consent data
 * with the data itself.
 */
package app.consent.storage;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.consent.storage.f_2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import storage.MigratingStorage;

public final class AddConsentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final f_2 storage;
    public final SaveConsentsData consentsData;

    public AddConsentCoroutine(f_2 storage, SaveConsentsData consentsData, Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.consentsData = consentsData;
    }

    public Object invokeSuspend(Object obj) {
        q4.a_2.E(obj);
        MigratingStorage storage = (MigratingStorage) this.storage.d;
        ConsentsBuffer buffer = storage.getConsentsBuffer();
        ConsentsBufferEntry bufferEntry = new ConsentsBufferEntry(consentsData.a.e, consentsData);
        // Uses ConsentsBufferEntry equality, so saving the same data twice leaves the buffer and
        // storage untouched the second time.
        if (!buffer.a.contains(bufferEntry)) {
            // The stored list is copied rather than changed in place. A new buffer is built from
            // the copy before it is saved.
            List copy = CollectionsKt.toMutableList((java.util.Collection) buffer.a);
            copy.add(bufferEntry);
            buffer = new ConsentsBuffer(copy);
            ((MigratingStorage) this.storage.d).saveConsentsBuffer(buffer);
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates a fresh instance and runs its body once with Unit. The body never suspends, so its
     * result is dropped and Unit is returned.
     */
    public Object invoke(Object obj, Object obj2) {
        AddConsentCoroutine coroutine = (AddConsentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public Continuation create(Object obj, Continuation continuation) {
        return new AddConsentCoroutine(storage, consentsData, continuation);
    }
}
