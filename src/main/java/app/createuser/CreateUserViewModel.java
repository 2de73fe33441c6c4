package app.createuser;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.i_2;
import androidx.lifecycle.ViewModel;

public final class CreateUserViewModel extends ViewModel {
    /**
     * Text fields start as empty strings, not null. Both ObservableBoolean fields start false.
     * The form's rows: username (rowFive), email (rowOne), password (rowThree), repeated password
     * (rowFour); loading while the registration runs.
     */
    public final i_2<String> username = new i_2<>("");
    public final i_2<String> email = new i_2<>("");
    public final i_2<String> password = new i_2<>("");
    public final i_2<String> repeatPassword = new i_2<>("");
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean();
}
