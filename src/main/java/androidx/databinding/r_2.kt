package androidx.databinding

import dk.zenmero.matches.MatchesFragment

/**
 * Property-change callbacks of the app's screens, one branch per kind.
 */
class r_2(private val owner: Any, private val kind: Int) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        when (kind) {
            // Matches: the calendar above the list moves up with the list's scroll offset.
            2 -> (owner as MatchesFragment).let {
                if (it.view == null) return
                val offset = (sender as ObservableField<*>).get() as Float? ?: 0f
                it.binding.pager.translationY = -offset.coerceAtMost(it.binding.pager.height.toFloat())
            }
        }
    }
}
