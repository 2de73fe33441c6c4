// Stand-in for the consent SDK's second-layer header view (com.usercentrics.sdk.ui.secondLayer.component.header):
// the type the second layer's callbacks are handed; the banner stand-in's second layer (ui/) draws its own header.
package com.usercentrics.sdk.ui.secondLayer.component.header

import android.content.Context
import android.widget.LinearLayout

class UCSecondLayerHeader(context: Context) : LinearLayout(context)
