package app.createuser;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.d1_2;

public final class CreateUserViewModel extends d1_2 {
    /**
     * Text fields start as empty strings, not null. Both ObservableBoolean fields start false.
     */
    public final ObservableField firstName = new ObservableField("");
    public final ObservableField lastName = new ObservableField("");
    public final ObservableField email = new ObservableField("");
    public final ObservableField password = new ObservableField("");
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean();
}
