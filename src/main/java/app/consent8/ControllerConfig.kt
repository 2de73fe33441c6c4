package app.consent8

import app.core2.ConsentBundle
import com.usercentrics.sdk.models.common.UsercentricsVariant

// Controller identifier and settings; the variant is accepted but not kept.
class ControllerConfig(
    val controllerId: String,
    variant: UsercentricsVariant?,
    val settings: ConsentBundle
)
