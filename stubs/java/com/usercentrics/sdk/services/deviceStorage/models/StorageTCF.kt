// Stand-in for the consent SDK (com.usercentrics.sdk.services.deviceStorage.models.StorageTCF): the
// TCF data the app's consent code keeps per settings id (TC string, additional-consent string, the
// vendors disclosed to the user by id).
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class StorageTCF(
    val a: String = "",
    val acString: String? = null,
    val b: Map<Int, JsonElement> = emptyMap(),
)
