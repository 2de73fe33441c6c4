/*
 * Builds the consent save request for one consent action and passes it to the holder's static a
 * method. For a TCF string change, the request also carries a consent string and the additional
 * consent mode read from key-value storage. For any other action it carries only the transfer
 * object. The holder supplies the consent info, the value from its b method and the storage
 * wrapper in d.
 */
package app.consent.storage;

import article.ui.k_2;

import com.usercentrics.sdk.models.settings.UsercentricsConsentAction;
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import com.usercentrics.sdk.v2.consent.data.ConsentStringObject;
import com.usercentrics.sdk.v2.consent.data.DataTransferObject;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;
import com.usercentrics.tcf.core.IABTCFKeys;

import ee.x_2;

import ui.s_2;
import ui.t_2;

import app.consent.storage.f_2;

import ie.d_2;
import ke.i_2;

import re.p_2;

public final class SaveConsentsCoroutine extends i_2 implements p_2 {

    public final f_2 storage;
    public final UsercentricsConsentAction action;

    public SaveConsentsCoroutine(f_2 storage, UsercentricsConsentAction action, d_2 continuation) {
        super(2, continuation);
        this.storage = storage;
        this.action = action;
    }

    public Object invokeSuspend(Object obj) {
        q4.a_2.E(obj);
        f_2 storage = this.storage;
        SaveConsentsData consentsData;
        // In this branch the transfer object takes s_2.a where other actions take consentInfo.b.
        if (action == UsercentricsConsentAction.TCF_STRING_CHANGE) {
            l7.f_2 consentInfo = storage.f.b;
            DataTransferObject dto = DataTransferObject.Companion.a(DataTransferObject.Companion, storage.b(), consentInfo.e, s_2.a, action, action.getType());
            u7.e_2 storage2 = (u7.e_2) storage.d;
            String additionalConsentMode = storage2.d.c(IABTCFKeys.ADDITIONAL_CONSENT_MODE.getKey(), null);
            // A missing stored value becomes an empty string, so this branch never sends a null
            // additional consent mode.
            if (additionalConsentMode == null) {
                additionalConsentMode = "";
            }
            StorageTCF g = storage2.g;
            ConsentStringObject consentString;
            // The TCF string held in storage2.g comes first. Only when k_2.C0 holds for it is the
            // string stored under IABUSPrivacy_String tried instead.
            if (!k_2.C0(g.a)) {
                consentString = new ConsentStringObject(g.a, g.b);
            } else {
                String ccpaString = storage2.d.c("IABUSPrivacy_String", null);
                if (ccpaString == null) {
                    ccpaString = "";
                }
                // If the fallback string also meets that check, consentString stays null and the
                // request goes without one.
                consentString = !k_2.C0(ccpaString) ? new ConsentStringObject(ccpaString, t_2.a) : null;
            }
            consentsData = new SaveConsentsData(dto, consentString, additionalConsentMode);
        } else {
            l7.f_2 consentInfo2 = storage.f.b;
            DataTransferObject dto2 = DataTransferObject.Companion.a(DataTransferObject.Companion, storage.b(), consentInfo2.e, consentInfo2.b, action, action.getType());
            // Other actions send neither a consent string nor an additional consent mode.
            consentsData = new SaveConsentsData(dto2, null, null);
        }
        f_2.a(storage, consentsData);
        return x_2.a;
    }

    /**
     * Creates a fresh instance and runs its body once with the unit value, then returns it.
     */
    public Object invoke(Object obj, Object obj2) {
        SaveConsentsCoroutine coroutine = (SaveConsentsCoroutine) create((x8.i_2) obj, (d_2) obj2);
        x_2 unit = x_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public d_2 create(Object obj, d_2 continuation) {
        return new SaveConsentsCoroutine(storage, action, continuation);
    }
}
