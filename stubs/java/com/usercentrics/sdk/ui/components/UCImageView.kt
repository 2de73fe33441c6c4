// Stand-in for the consent SDK's banner image view (com.usercentrics.sdk.ui.components): the layers'
// header logo, whose image load (c) is cancelled when the banner is dismissed.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.Job

class UCImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /** The running load of the logo, if any. */
    @JvmField
    var c: Job? = null
}
