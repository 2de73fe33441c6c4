/*
 * Compares list items for DiffUtil, with kind selecting how. Kind 1 matches Identifiable items by
 * uuid for both identity and contents. Kind 0 treats ArticlelistItems as the same item when both
 * article id and updateAd match, and as the same contents when they are equal. Any other kind
 * compares MatchesItems by match id and by equality. Both lists must hold only the type that kind
 * expects, or the casts throw.
 */
package app.featured

import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.networking.MatchesItem
import app.ui3.Identifiable

class NewsDiffCallback(private val kind: Int) : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = if (kind == 1) {
        oldItem as Identifiable
        newItem as Identifiable
        oldItem.uuid == newItem.uuid
    } else if (kind == 0) {
        (oldItem as ArticlelistItem) == (newItem as ArticlelistItem)
    } else {
        (oldItem as MatchesItem) == (newItem as MatchesItem)
    }
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = if (kind == 1) {
        oldItem as Identifiable
        newItem as Identifiable
        oldItem.uuid == newItem.uuid
    } else if (kind == 0) {
        (oldItem as ArticlelistItem).let { v ->
            newItem as ArticlelistItem
            v.article?.id == newItem.article?.id &&
                    v.updateAd == newItem.updateAd
        }
    } else {
        (oldItem as MatchesItem).match?.id == (newItem as MatchesItem).match?.id
    }
}
