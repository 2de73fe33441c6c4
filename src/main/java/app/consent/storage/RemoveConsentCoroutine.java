package app.consent.storage;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;

import ee.x_2;

import app.consent.storage.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ie.d_2;
import ke.i_2;

import re.p_2;

public final class RemoveConsentCoroutine extends i_2 implements p_2 {

    public final f_2 storage;
    public final SaveConsentsData consentsData;

    public RemoveConsentCoroutine(f_2 storage, SaveConsentsData consentsData, d_2 continuation) {
        super(2, continuation);
        this.storage = storage;
        this.consentsData = consentsData;
    }

    public Object invokeSuspend(Object obj) {
        q4.a_2.E(obj);
        u7.e_2 storage = (u7.e_2) this.storage.d;
        Iterable buffer = storage.c().a;
        // Keeps every entry whose key differs from consentsData.a.e, so all matching entries are
        // dropped, not only the first.
        Collection destination = new ArrayList();
        for (Object element : buffer) {
            if (((ConsentsBufferEntry) element).a != consentsData.a.e) {
                destination.add(element);
            }
        }
        // The buffer is written back even when nothing matched, so an empty buffer stays empty.
        ConsentsBuffer buffer2 = new ConsentsBuffer((List) destination);
        ((u7.e_2) this.storage.d).i(buffer2);
        return x_2.a;
    }

    public Object invoke(Object obj, Object obj2) {
        // Runs the body directly and always returns unit, whatever invokeSuspend returns.
        RemoveConsentCoroutine coroutine = (RemoveConsentCoroutine) create((x8.i_2) obj, (d_2) obj2);
        x_2 unit = x_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public d_2 create(Object obj, d_2 continuation) {
        return new RemoveConsentCoroutine(storage, consentsData, continuation);
    }
}
