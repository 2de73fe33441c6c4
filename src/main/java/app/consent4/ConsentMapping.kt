package app.consent4

import androidx.coordinatorlayout.widget.i_2
import app.services.ServiceProps
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory

/**
 * Builds a [CategoryProps] for each category whose [UsercentricsCategory.e] flag is unset,
 * holding the [services] whose category slug matches [UsercentricsCategory.a]; categories
 * without services are dropped. The category is marked active if [UsercentricsCategory.d]
 * is set or any of its services has a granted consent.
 */
internal fun groupServicesByCategory(
    categories: List<UsercentricsCategory>,
    services: List<ServiceProps>,
): ArrayList<CategoryProps> {
    // Output keeps the input category order, and each category keeps its services in input order.
    return categories
        .filter { !it.e }
        .map { category ->
            val categoryServices = services.filter { service ->
                service.categorySlug == category.a
            }
            val isActive = category.d || (categoryServices.isNotEmpty() && categoryServices.any { it.consent.status })
            CategoryProps(category, isActive, categoryServices)
        }
        .filterTo(ArrayList()) { it.services.isNotEmpty() }
}

/**
 * Maps the sorted TCF purposes to PurposeProps.
 */
internal fun mapPurposes(tcfData: TCFData): List<PurposeProps> {
    // A missing consent flag reads as unchecked, while a missing legitimate-interest flag reads as
    // checked.
    return tcfData.b
        .sortedWith(i_2(7))
        .map { purpose: TCFPurpose -> PurposeProps(
            checked = purpose.e ?: false,
            legitimateInterestChecked = purpose.g ?: true,
            purpose = purpose
        ) }
        .toList()
}

/**
 * Maps the sorted TCF special features to SpecialFeatureProps.
 */
internal fun mapSpecialFeatures(tcfData: TCFData): List<SpecialFeatureProps> {
    // A missing flag leaves the special feature unchecked.
    return tcfData.c
        .sortedWith(i_2(8))
        .map { feature: TCFSpecialFeature -> SpecialFeatureProps(checked = feature.e ?: false, specialFeature = feature) }
        .toList()
}
