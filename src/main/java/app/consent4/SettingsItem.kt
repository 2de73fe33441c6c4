/*
 * Plain base types for the banner's first-layer sections and images; LogoImage is the one concrete
 * image and compares by url.
 */
package app.consent4

/** A section of the banner's first layer (its logo, its links). */
abstract class SettingsItem

/** An image the banner shows. */
abstract class ContainerBindingBase {
    abstract val url: String
}

/** The banner's logo, loaded from url. */
data class LogoImage(override val url: String) : ContainerBindingBase()
