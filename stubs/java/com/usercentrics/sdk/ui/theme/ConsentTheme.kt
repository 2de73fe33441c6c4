// Stand-in for the consent SDK's banner theme (com.usercentrics.sdk.ui.theme): the colours of the
// banner's layer and of the backdrop behind it, and the layer's corner radius.
package com.usercentrics.sdk.ui.theme

import android.graphics.Color

class ConsentTheme(
    val colors: Colors = Colors(),
    val settings: Backdrop = Backdrop(),
    val cornerRadius: Int = 8,
) {
    /** backgroundColor: the second layer's; layerBackground: the first layer's; text: its texts. */
    class Colors(
        val backgroundColor: Int? = Color.WHITE,
        val layerBackground: Int? = Color.WHITE,
        val text: Int = Color.DKGRAY,
    )

    /** The colour laid over the screen behind the banner. */
    class Backdrop(val backgroundColor: Int? = Color.argb(0x99, 0, 0, 0))
}
