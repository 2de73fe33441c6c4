// Stand-in for the consent SDK (com.usercentrics.sdk.v2.location.data): the location answer of the
// consent location server ({"data":{"location":{"countryCode":..,"regionCode":..}}}), which the app
// also caches in that form.
package com.usercentrics.sdk.v2.location.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** a: country code, b: region code. */
@Serializable
data class UsercentricsLocation(
    @SerialName("countryCode") val a: String = "",
    @SerialName("regionCode") val b: String = "",
) {
    /** True when the location names no country. */
    fun a(): Boolean = a.isBlank()

    /** True when the country is in the EU. */
    fun b(): Boolean = a.uppercase() in EU

    companion object {
        private val EU = setOf("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
            "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE")
    }
}

@Serializable
data class LocationData(@SerialName("location") val a: UsercentricsLocation)

@Serializable
data class LocationDataResponse(@SerialName("data") val a: LocationData)
