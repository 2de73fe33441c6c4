/*
 * Pairs a TCF stack with its checked flag as an immutable value.
 */
package app.consent4

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack

data class StackProps(val checked: Boolean, val stack: TCFStack)
