package app.adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding adapters that the binding classes call. The text ones hand on to the data-binding
 * library's TextViewBindingAdapter.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** android:text */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** android:text of a String value */
    public static void setTextValue(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** android:text */
    public static void bindText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** android:textAttrChanged: the two-way text listener */
    public static void setTextAttrChanged(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }

    /** android:textAttrChanged */
    public static void setTextListener(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }
}
