package app.dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.i_2;
import androidx.lifecycle.d1_2;

public final class FormViewModel extends d1_2 {

    /**
     * Text starts as an empty string; visible starts false.
     */
    public final i_2 text = new i_2("");
    public final ObservableBoolean visible = new ObservableBoolean();

}
