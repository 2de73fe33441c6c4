package app.article

import android.view.View
import app.ui2.ActionGlobalClubGraph

/**
 * A tag chip of an article was tapped: the chip's team (tag type 2) opens its club page, a
 * tournament (tag type 8) its table page.
 */
class ArticleTagClickListener(
    private val item: ArticleTagItemViewModel,
    private val adapter: ArticleTagAdapter,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val target = item.target ?: return
        val directions = if (item.type == 2) {
            ActionGlobalClubGraph(target.toString(), item.name, "article", item.color)
        } else {
            NavToTableDetailsGraph(target, item.name)
        }
        adapter.actions.navigate(directions)
    }
}
