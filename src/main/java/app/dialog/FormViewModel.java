/*
 * View model holding a data-binding field created with an empty string and an ObservableBoolean
 * that starts false.
 */
package app.dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.i_2;
import androidx.lifecycle.ViewModel;

public final class FormViewModel extends ViewModel {

    public final i_2 text = new i_2("");
    public final ObservableBoolean visible = new ObservableBoolean();

}
