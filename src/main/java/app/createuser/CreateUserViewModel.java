package app.createuser;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public final class CreateUserViewModel extends ViewModel {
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
