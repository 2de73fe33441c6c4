package app.consent4

/** How the banner is opened (animated: slides in); set by the banner's caller. */
class BannerSettings(val animated: Boolean = false)
