/*
 * An AppCompatButton that registers any non-null click listener wrapped in a SafeClickListener,
 * while a null listener goes straight to the superclass.
 */
package dk.zenmero.mustacheSDK

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import pager.SafeClickListener

open class OneClickButton(context: Context, attributeSet: AttributeSet) : AppCompatButton(context, attributeSet) {
    // Non-null listeners are wrapped before being registered
    override fun setOnClickListener(listener: OnClickListener?) {
        listener?.let {
            super.setOnClickListener(SafeClickListener(it))
            // Returning here stops the super call below from replacing the wrapped listener.
            return
        }
        super.setOnClickListener(listener)
    }
}
