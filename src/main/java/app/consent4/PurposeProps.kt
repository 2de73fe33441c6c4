/*
 * Holds one TCF purpose together with its consent and legitimate-interest check states.
 */
package app.consent4

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose

data class PurposeProps(val checked: Boolean, val legitimateInterestChecked: Boolean, val purpose: TCFPurpose)
