/*
 * On global layout, hooks a change callback onto an observable chosen by kind: 0 adds the news
 * fragment's data observer to its count, any other kind adds an r_2 to the tables fragment's empty
 * flag.
 */
package app.featured

import android.view.ViewTreeObserver
import androidx.databinding.r_2
import app.ui2.ViewModelOwner
import dk.zenmero.news.NewsFragment
import dk.zenmero.tables.TablesFragment

class FragmentLayoutListener(val owner: ViewModelOwner, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The owner must be the fragment type its kind expects, or the cast throws.
        when (kind) {
            0 -> (owner as NewsFragment).newsViewModel.observableCount.addOnPropertyChangedCallback(
                owner.dataObserver
            )

            else -> (owner as TablesFragment).viewModel.isEmpty.addOnPropertyChangedCallback(
                r_2(
                    owner,
                    7
                )
            )
        }
    }
}
