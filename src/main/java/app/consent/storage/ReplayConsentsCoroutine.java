/*
 * Reads the consent buffer from the MigratingStorage in the holder's d field. It then hands each
 * entry's stored consent data to the holder's static a method, one call per entry. The buffer is
 * neither cleared nor rewritten here, so entries stay stored after the replay.
 */
package app.consent.storage;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.consent.storage.f_2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import storage.MigratingStorage;

public final class ReplayConsentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final f_2 storage;

    public ReplayConsentsCoroutine(f_2 storage, Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
    }

    public Object invokeSuspend(Object obj) {
        q4.a_2.E(obj);
        MigratingStorage storage = (MigratingStorage) this.storage.d;
        ConsentsBuffer buffer = storage.getConsentsBuffer();
        // sortedWith builds a new list, so the stored order is not changed. An empty buffer makes
        // the loop do nothing.
        List list = buffer.a;
        // Buffered consents are saved again, sorted by the entry comparator.
        for (ConsentsBufferEntry bufferEntry : (List<ConsentsBufferEntry>) CollectionsKt.sortedWith(list, new androidx.coordinatorlayout.widget.i_2(6))) {
            // The calls are made one after another in sorted order, each with the full
            // SaveConsentsData kept in the entry.
            f_2.a(this.storage, bufferEntry.b);
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates a fresh instance and runs its body once with Unit, returning Unit.
     */
    public Object invoke(Object obj, Object obj2) {
        ReplayConsentsCoroutine coroutine = (ReplayConsentsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public Continuation create(Object obj, Continuation continuation) {
        return new ReplayConsentsCoroutine(storage, continuation);
    }
}
