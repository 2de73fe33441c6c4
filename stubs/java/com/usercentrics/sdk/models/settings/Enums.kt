// Stand-in for the consent SDK (com.usercentrics.sdk.models.settings): the banner's link, button
// and consent-action enums with the constants the app's consent code uses.
package com.usercentrics.sdk.models.settings

/** The first three are the links that act as the first layer's accept, deny and more buttons. */
enum class PredefinedUIHtmlLinkType { ACCEPT_ALL_LINK, DENY_ALL_LINK, SHOW_SECOND_LAYER }

enum class PredefinedUILinkType { URL, MANAGE_SETTINGS }

enum class PredefinedUIVariant { FIRST_LAYER, SECOND_LAYER }

enum class PredefinedUIButtonType { ACCEPT_ALL, DENY_ALL, MANAGE_SETTINGS, SAVE_SETTINGS }

enum class UsercentricsConsentAction {
    ACCEPT_ALL_SERVICES,
    DENY_ALL_SERVICES,
    ESSENTIAL_CHANGE,
    INITIAL_PAGE_LOAD,
    NON_EU_REGION,
    SESSION_RESTORED,
    TCF_STRING_CHANGE,
    UPDATE_SERVICES,
}

enum class UsercentricsConsentType { EXPLICIT, IMPLICIT }
