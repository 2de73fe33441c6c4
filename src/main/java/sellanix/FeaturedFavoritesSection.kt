/*
 * Looks up the section's views once in the given root and gives both lists a vertical linear
 * layout manager.
 */
package sellanix

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.R

/**
 * The featured favourites section of the favourites configuration screen: its title, divider,
 * loading indicator, list, show-more button and the popular list it shows.
 */
class FeaturedFavoritesSection(root: View) {
    /**
     * Each lookup runs at construction, so a missing id fails there rather than later.
     */
    val sectionListTitle: TextView = root.findViewById(R.id.section_list_title)
    val divider: View = root.findViewById(R.id.featured_divider)
    val featuredLoadingGif: View = root.findViewById(R.id.featured_loading_gif)
    val featuredList: RecyclerView = root.findViewById<RecyclerView>(R.id.featured_list).apply {
        layoutManager = LinearLayoutManager(root.context)
    }
    val showMoreButton: View = root.findViewById(R.id.show_more_button)
    /** The popular favourites that show-more loads. */
    val popularList: RecyclerView = root.findViewById<RecyclerView>(R.id.popular_list).apply {
        layoutManager = LinearLayoutManager(root.context)
    }

    /**
     * Stores nothing itself. Reads and writes go straight to featuredList and leave popularList's
     * adapter untouched.
     */
    var adapter: RecyclerView.Adapter<*>?
        get() = featuredList.adapter
        set(value) {
            featuredList.adapter = value
        }
}
