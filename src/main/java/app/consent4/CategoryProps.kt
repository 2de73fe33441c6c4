package app.consent4

import app.services.ServiceProps
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory

/**
 * A category of the consent dialog with its services, active when essential or any service is granted.
 */
data class CategoryProps(val category: UsercentricsCategory, val isActive: Boolean, val services: List<ServiceProps>)
