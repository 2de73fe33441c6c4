// Stand-in for the consent SDK (com.usercentrics.sdk.services.deviceStorage): the preference keys
// under which the app's consent code keeps its state (the *_PATTERN keys take a settings id suffix).
package com.usercentrics.sdk.services.deviceStorage

enum class StorageKeys(val text: String) {
    ACTUAL_TCF_SETTINGS_ID("consent_tcf_settings_id"),
    CONSENTS_BUFFER("consent_consents_buffer"),
    CONSENTS_PATTERN("consent_consents_"),
    CONTROLLER_ID_PATTERN("consent_controller_id_"),
    CCPA_TIMESTAMP("consent_ccpa_timestamp"),
    INJECTED_LOCATION("consent_injected_location"),
    LAST_INTERACTION("consent_last_interaction"),
    LOCATION_CACHE("consent_location"),
    SESSION_BUFFER("consent_session_buffer"),
    SESSION_TIMESTAMP("consent_session_timestamp"),
    SETTINGS_PATTERN("consent_settings_"),
    STORAGE_VERSION("consent_storage_version"),
    TCF_PATTERN("consent_tcf_"),
    UI_VARIANT("consent_ui_variant"),
    USER_ACTION_REQUIRED("consent_user_action_required"),
}
