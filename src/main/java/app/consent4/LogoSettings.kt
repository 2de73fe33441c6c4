package app.consent4

import com.usercentrics.sdk.SectionAlignment

data class LogoSettings(val image: ContainerBindingBase, val alignment: SectionAlignment?) : SettingsItem() {
    // The height is always unset, so it only shows up as a trailing null slot.
    override fun hashCode(): Int = (image.hashCode() * 31 + (alignment?.hashCode() ?: 0)) * 31

    /**
     * Like the hash, toString keeps the heightInDp slot, always printed as null.
     */
    override fun toString(): String = "LogoSettings(image=$image, alignment=$alignment, heightInDp=null)"
}
