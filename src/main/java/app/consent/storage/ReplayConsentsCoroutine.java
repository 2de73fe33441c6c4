package app.consent.storage;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;

import ee.x_2;

import ui.j;

import app.consent.storage.f_2;

import java.util.List;

import ie.d_2;
import ke.i_2;

import re.p_2;

public final class ReplayConsentsCoroutine extends i_2 implements p_2 {

    public final f_2 storage;

    public ReplayConsentsCoroutine(f_2 storage, d_2 continuation) {
        super(2, continuation);
        this.storage = storage;
    }

    public Object invokeSuspend(Object obj) {
        q4.a_2.E(obj);
        u7.e_2 storage = (u7.e_2) this.storage.d;
        ConsentsBuffer buffer = storage.c();
        List list = buffer.a;
        // Buffered consents are saved again, sorted by the entry comparator.
        for (ConsentsBufferEntry bufferEntry : (List<ConsentsBufferEntry>) j.p0(list, new androidx.coordinatorlayout.widget.i_2(6))) {
            // Saves through f_2.a, the same call SaveConsentsCoroutine ends with, passing each
            // entry's stored SaveConsentsData.
            f_2.a(this.storage, bufferEntry.b);
        }
        return x_2.a;
    }

    public Object invoke(Object obj, Object obj2) {
        // Runs the body directly and always returns unit, whatever invokeSuspend returns.
        ReplayConsentsCoroutine coroutine = (ReplayConsentsCoroutine) create((x8.i_2) obj, (d_2) obj2);
        x_2 unit = x_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public d_2 create(Object obj, d_2 continuation) {
        return new ReplayConsentsCoroutine(storage, continuation);
    }
}
