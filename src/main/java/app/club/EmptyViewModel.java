package app.club;

import androidx.lifecycle.ViewModel;

/**
 * view model without state of its own
 */
public final class EmptyViewModel extends ViewModel {
}
