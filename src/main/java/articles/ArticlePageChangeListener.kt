package articles

import androidx.viewpager.widget.ViewPager
import app.article.ReadArticlesSaver
import app.article.SettingsStore
import dk.zenmero.article.ArticleFragment

/**
 * Registers each article the pager swipes to as read, as the pager does for the opened one, and
 * makes it the pager's active article.
 */
class ArticlePageChangeListener(
    val fragment: ArticleFragment,
    val articles: List<Pair<Int?, String?>>
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val id = articles.getOrNull(position)?.first ?: return
        // The pages release their players unless they show this article (r_2 mode 4).
        fragment.counterViewModel?.count?.set(id)
        if (SettingsStore.readArticles.add(id.toString())) {
            SettingsStore.instance.set(id)
            ReadArticlesSaver.save()
        }
    }
}
