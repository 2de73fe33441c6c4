/*
 * Copies the value at the picker's new index into the shared reference, so values must cover every
 * index the picker can reach.
 */
package app.match

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

class PickerValueListener<T>(private val selectedRef: Ref.ObjectRef<T>, private val values: List<T>) :
    NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        selectedRef.element = values[newVal]
    }
}
