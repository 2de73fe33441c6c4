// Stand-in for the consent SDK's CCPA model (com.usercentrics.ccpa): the user's CCPA state and its
// store, the IAB US privacy string (version, notice given, opted out, LSPA covered: "1YNN") under
// the key IAB names for it.
package com.usercentrics.ccpa

import storage.KeyValueStorage

/** a: version; b: notice given; c: opted out; d: LSPA covered (null: not applicable). */
data class CCPAData(val a: Int, val b: Boolean?, val c: Boolean?, val d: Boolean?) {
    val privacyString: String get() = "$a${flag(b)}${flag(c)}${flag(d)}"

    private fun flag(value: Boolean?) = when (value) { true -> "Y"; false -> "N"; null -> "-" }

    companion object {
        fun parse(text: String?): CCPAData? {
            if (text == null || text.length != 4) return null
            fun flag(c: Char) = when (c) { 'Y' -> true; 'N' -> false; else -> null }
            return CCPAData(text[0].digitToIntOrNull() ?: return null, flag(text[1]), flag(text[2]), flag(text[3]))
        }
    }
}

/** Keeps the user's CCPA state as its US privacy string. */
class CCPA(private val storage: KeyValueStorage) {
    fun save(data: CCPAData) = storage.put(KEY, data.privacyString)

    /** The kept state, or version 1 with nothing given while none is kept. */
    fun load(): CCPAData = CCPAData.parse(storage.getString(KEY, null)) ?: CCPAData(1, null, null, null)

    companion object {
        const val KEY = "IABUSPrivacy_String"
    }
}
