/*
 * Coroutine body that removes buffered consent entries and saves the filtered buffer back. It
 * reads and writes through the MigratingStorage held in the storage holder's d field.
 */
package app.consent.storage;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;

import kotlin.Unit;

import app.consent.storage.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import storage.MigratingStorage;

public final class RemoveConsentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final f_2 storage;
    public final SaveConsentsData consentsData;

    public RemoveConsentCoroutine(f_2 storage, SaveConsentsData consentsData, Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.consentsData = consentsData;
    }

    public Object invokeSuspend(Object obj) {
        q4.a_2.E(obj);
        MigratingStorage storage = (MigratingStorage) this.storage.d;
        Iterable buffer = storage.getConsentsBuffer().a;
        Collection destination = new ArrayList();
        // Kept entries stay in their stored order.
        for (Object element : buffer) {
            // An entry is dropped when its a field matches consentsData.a.e, so every entry with
            // that key goes, not just the first.
            if (((ConsentsBufferEntry) element).a != consentsData.a.e) {
                destination.add(element);
            }
        }
        // The buffer is saved even when nothing matched. For example, an empty buffer is written
        // back as an empty list.
        ConsentsBuffer buffer2 = new ConsentsBuffer((List) destination);
        ((MigratingStorage) this.storage.d).saveConsentsBuffer(buffer2);
        return Unit.INSTANCE;
    }

    /**
     * Creates a fresh instance and runs its body once with Unit, then returns Unit.
     */
    public Object invoke(Object obj, Object obj2) {
        RemoveConsentCoroutine coroutine = (RemoveConsentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public Continuation create(Object obj, Continuation continuation) {
        return new RemoveConsentCoroutine(storage, consentsData, continuation);
    }
}
