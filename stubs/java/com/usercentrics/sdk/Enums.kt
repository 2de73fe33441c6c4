// Stand-in for the consent SDK (com.usercentrics.sdk), which no registry serves: its option and
// event enums with the constants the app's consent code uses.
package com.usercentrics.sdk

enum class PopupPosition { BOTTOM, CENTER }

enum class SectionAlignment { START, CENTER, END }

/** value is the event number sent to the consent analytics server. */
enum class UsercentricsAnalyticsEventType(val value: Int) {
    IMPRINT_LINK(1),
    MORE_INFORMATION_LINK(2),
    PRIVACY_POLICY_LINK(3),
}

/** The user's answer to the banner: its buttons' choices. */
enum class UsercentricsUserInteraction { ACCEPT_ALL, DENY_ALL, GRANULAR, NO_INTERACTION }

/** Where the banner shows the legal links (privacy policy, imprint). */
enum class LegalLinksSettings { BOTH, FIRST_LAYER_ONLY, SECOND_LAYER_ONLY, HIDDEN }
