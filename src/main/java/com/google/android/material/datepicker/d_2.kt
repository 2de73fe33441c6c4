/*
 * Dispatches a click by kind; only kind 10 acts, casting owner to NewsFragment and navigating
 * along the news-to-intro action, while other kinds ignore the click.
 */
package com.google.android.material.datepicker

import android.view.View
import androidx.navigation.fragment.findNavController
import dk.zenmero.R
import dk.zenmero.news.NewsFragment

/**
 * Click listeners of the app's screens, one per kind: 10 opens the login-or-create sheet from the
 * news screen's login banner.
 */
class d_2(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            10 -> (owner as NewsFragment).findNavController().navigate(R.id.action_newsFragment_to_introDialog)
        }
    }
}
