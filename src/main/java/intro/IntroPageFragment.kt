/*
 * Inflates one of three intro layouts, picked by the page number that IntroPagerAdapter stores
 * under key "a" in the fragment arguments.
 */
package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dk.zenmero.R

class IntroPageFragment : Fragment() {
    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val pageNumber = arguments?.getInt("a")
        // Page 1 gives layout 2 and page 2 gives layout 3. Page 0, any other number, or null
        // arguments all fall back to layout 1.
        val rootView = when (pageNumber) {
            1 -> inflater.inflate(R.layout.fragment_intro_2, container, false)
            2 -> inflater.inflate(R.layout.fragment_intro_3, container, false)
            else -> inflater.inflate(R.layout.fragment_intro_1, container, false)
        }
        return rootView
    }
}
