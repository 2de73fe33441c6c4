/*
 * Layout variants of the consent banner, one object per variant.
 */
package app.consent4

/**
 * How the consent banner is laid out: as a bottom sheet, a popup (PopupSettings) or full screen.
 */
sealed class BannerLayout

object SheetVariant : BannerLayout()

object FullVariant : BannerLayout()
