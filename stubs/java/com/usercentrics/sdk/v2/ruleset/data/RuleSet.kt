// Stand-in for the consent SDK (com.usercentrics.sdk.v2.ruleset.data): a rule set of the consent
// settings server, which names the settings id to use per location and the default one.
package com.usercentrics.sdk.v2.ruleset.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** a: the rules, b: the default settings id. */
@Serializable
data class RuleSet(
    @SerialName("rules") val a: List<Rule> = emptyList(),
    @SerialName("defaultSettingsId") val b: String = "",
)

/** a: the settings id, b: the locations (country or country-region codes) it applies to. */
@Serializable
data class Rule(@SerialName("settingsId") val a: String, @SerialName("locations") val b: List<String>)
