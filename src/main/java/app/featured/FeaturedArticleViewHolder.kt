/*
 * Holds one strip card's binding, whose root becomes the holder's item view.
 */
package app.featured

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ErrorStateBinding
import app.media.DateUtils2

/** A card of the featured strip and its binding. */
class FeaturedArticleViewHolder(val binding: ErrorStateBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /** The space between two cards. */
        @JvmField
        val defaultSpacing = DateUtils2.dpToPx(8)
    }
}
