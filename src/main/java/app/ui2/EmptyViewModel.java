package app.ui2;

import androidx.lifecycle.d1_2;

/**
 * ViewModel without any data.
 */
public final class EmptyViewModel extends d1_2 {
}
