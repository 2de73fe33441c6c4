/*
 * Passes the service consents to mediation with TCF data once it is available, chosen by kind.
 * Both kinds build a TCFConsentPayload from whether TCF is enabled and two fields of the TCF data,
 * then call mediateConsents.
 */
package app.consent4

import app.consent2.TCFConsentPayload
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.tcf.interfaces.TCFData

class TcfDataHandler(
    private val vm: ConsentViewModel,
    private val mediationInvocations: ArrayList<UsercentricsServiceConsent>,
    private val kind: Int
) : (TCFData) -> Unit {

    override fun invoke(tcfData: TCFData) {
        when (kind) {
            0 -> {
                val initiate = vm.container.tcfSettings.value.config.isEnabled()
                val tcfConsentObj = TCFConsentPayload(initiate, tcfData.b, tcfData.f)
                vm.mediateConsents(mediationInvocations, tcfConsentObj)
                // Kind 0 reads the mediation state only after mediateConsents, then applies the TC
                // string with its current value and the same consents.
                val state = vm.mediationState()
                vm.applyTcString(tcfData.tcString, state.current, mediationInvocations)
            }

            else -> {
                val initiate = vm.container.tcfSettings.value.config.isEnabled()
                val tcfConsentObj = TCFConsentPayload(initiate, tcfData.b, tcfData.f)
                vm.mediateConsents(mediationInvocations, tcfConsentObj)
            }
        }
    }

}
