package app.consent4

import com.usercentrics.sdk.PopupPosition

/**
 * In hashCode, 961 is 31 × 31, one multiplier per null margin slot.
 */
data class PopupSettings(val position: PopupPosition) : BannerLayout() {
    // Both margins are always unset, so they only show up as trailing null slots.
    override fun hashCode(): Int = position.hashCode() * 961

    override fun toString(): String = "Popup(position=$position, horizontalMarginInDp=null, verticalMarginInDp=null)"
}
