/*
 * Declares the label, EditText and container views of an input field and the labelText and
 * inputText values shown in them; EditInputFieldBinding implements the two setters to record those
 * values and mark them dirty, and LoginFragmentBinding's constructor takes two bindings of this
 * type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class InputFieldBinding2 extends s_2 {

    public final TextView label;
    public final EditText editText;
    public final FrameLayout inputContainer;

    public String labelText;
    public String inputText;

    public InputFieldBinding2(d_2 bindingComponent, View root, TextView label,
            EditText editText, FrameLayout inputContainer) {
        super(0, root, bindingComponent);
        this.label = label;
        this.editText = editText;
        this.inputContainer = inputContainer;
    }

    public abstract void setLabel(String label);

    public abstract void setInputText(String inputText);

}
