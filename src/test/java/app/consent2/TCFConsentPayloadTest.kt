/*
 * Traces which requested consent values a fixed list of four purposes satisfies, for one purpose
 * id and for several ids.
 */
package app.consent2

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TCFConsentPayloadTest {
    @Test
    fun purposesCountByConsentOrByLegitimateInterestOutsideTheConsentOnlyPurposes() {
        val payload = TCFConsentPayload(
            true,
            listOf(
                TCFPurpose(1, false, true, true, true),
                TCFPurpose(2, false, true, true, true),
                TCFPurpose(7, true, null, true, false),
                TCFPurpose(8, true, true, false, true),
            ),
            emptyList(),
        )
        val requested = TCFConsentValue(consent = false, legitimateInterest = true)
        assertTrue(payload.isConsentedFor(requested, 2))
        // Purposes 1 and 2 are built alike, so the opposite outcome comes from the id alone.
        assertFalse(payload.isConsentedFor(requested, 1))
        assertTrue(payload.isConsentedFor(TCFConsentValue(true, null), 7, 8))
        // Purpose 8 passes above, so the failure comes from 9, which has no entry.
        assertFalse(payload.isConsentedFor(TCFConsentValue(true, null), 8, 9))
    }
}
