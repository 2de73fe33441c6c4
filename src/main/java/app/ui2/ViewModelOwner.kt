package app.ui2

import androidx.fragment.app.Fragment

/**
 * Base of screens whose data lives in activity-scoped view models; a RetryTimer in mode 1 calls
 * reload().
 */
abstract class ViewModelOwner : Fragment() {
    open fun reload() {}
}
