// Stand-in for the consent SDK (com.usercentrics.sdk), which no registry serves: the options the app
// starts the consent code with, and the self-hosting domains that replace the consent servers' URLs.
package com.usercentrics.sdk

import com.usercentrics.sdk.models.common.NetworkMode
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel

/**
 * a: settings id, b: default language, c: settings version, d: timeout (ms), e: logger level,
 * f: rule set id, g: consent mediation, h: self-hosting domains, i: initialisation timeout (ms),
 * j_2: the servers' region.
 */
data class UsercentricsOptions(
    val a: String,
    val b: String,
    val c: String,
    var d: Long,
    val e: UsercentricsLoggerLevel,
    val f: String,
    val g: Boolean,
    var h: UsercentricsDomains?,
    var i: Long,
) {
    var j_2: NetworkMode = NetworkMode.WORLD
}

/**
 * Self-hosted consent servers: b the settings, translations, languages, rule set and vendor list
 * server, c the analytics server; a, d and e the others.
 */
data class UsercentricsDomains(val a: String, val b: String, val c: String, val d: String, val e: String) {
    /** True when every domain is given. */
    fun a(): Boolean = listOf(a, b, c, d, e).none { it.isBlank() }
}
