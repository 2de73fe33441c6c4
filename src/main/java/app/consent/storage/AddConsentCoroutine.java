package app.consent.storage;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;

import ee.x_2;

import ui.j;

import app.consent.storage.f_2;

import java.util.List;

import ie.d_2;
import ke.i_2;

import re.p_2;

public final class AddConsentCoroutine extends i_2 implements p_2 {

    public final f_2 storage;
    public final SaveConsentsData consentsData;

    public AddConsentCoroutine(f_2 storage, SaveConsentsData consentsData, d_2 continuation) {
        super(2, continuation);
        this.storage = storage;
        this.consentsData = consentsData;
    }

    public Object invokeSuspend(Object obj) {
        q4.a_2.E(obj);
        u7.e_2 storage = (u7.e_2) this.storage.d;
        ConsentsBuffer buffer = storage.c();
        // The entry is keyed by consentsData.a.e, the same field RemoveConsentCoroutine matches
        // when dropping entries.
        ConsentsBufferEntry bufferEntry = new ConsentsBufferEntry(consentsData.a.e, consentsData);
        // An equal entry already in the buffer is not added again, and storage is written only
        // when an entry is added.
        if (!buffer.a.contains(bufferEntry)) {
            List copy = j.x0(buffer.a);
            copy.add(bufferEntry);
            buffer = new ConsentsBuffer(copy);
            ((u7.e_2) this.storage.d).i(buffer);
        }
        return x_2.a;
    }

    public Object invoke(Object obj, Object obj2) {
        // Runs the body directly and always returns unit, whatever invokeSuspend returns.
        AddConsentCoroutine coroutine = (AddConsentCoroutine) create((x8.i_2) obj, (d_2) obj2);
        x_2 unit = x_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public d_2 create(Object obj, d_2 continuation) {
        return new AddConsentCoroutine(storage, consentsData, continuation);
    }
}
