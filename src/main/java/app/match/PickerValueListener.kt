package app.match

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

/**
 * newVal is used directly as an index. The picker's range must therefore lie within 0 to
 * values.size - 1.
 */
class PickerValueListener(private val selectedRef: Ref.ObjectRef<Any>, private val values: List<Any>) :
    NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        selectedRef.element = values[newVal]
    }
}
