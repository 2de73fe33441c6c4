package app.club;

import androidx.lifecycle.d1_2;

/**
 * view model without state of its own
 */
public final class EmptyViewModel extends d1_2 {
}
