package app.ui2;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel without any data.
 */
public final class EmptyViewModel extends ViewModel {
}
