// Stand-in for the consent SDK (com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry):
// a session the app's consent code could not report yet (settings id, time in ms).
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class StorageSessionEntry(@JvmField val a: String, @JvmField val b: Long)
