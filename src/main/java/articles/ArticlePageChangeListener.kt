/*
 * Tracks the article pager: each selected page becomes the counted article and, if new, is added
 * to the saved read set; starting a drag on the last page asks the fragment for more articles.
 */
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
        // The pages as the pager holds them: the ones it opened with, then those loaded after them.
        val pages = fragment.pagerAdapter?.articleList ?: articles
        // A position outside the pages, or an article with a null id, is ignored.
        val id = pages.getOrNull(position)?.first ?: return
        // The pages release their players unless they show this article (r_2 mode 4).
        fragment.counterViewModel?.count?.set(id)
        // add is false for an id already read, so revisiting a page neither sets nor saves again.
        if (SettingsStore.readArticles.add(id.toString())) {
            SettingsStore.instance.set(id)
            ReadArticlesSaver.save()
        }
    }

    /** A swipe on the last page (past the last article) loads the list's next articles, which the pager adds after it. */
    override fun onPageScrollStateChanged(state: Int) {
        val pager = fragment.binding?.viewPager ?: return
        if (state == ViewPager.SCROLL_STATE_DRAGGING && pager.currentItem == (pager.adapter?.count ?: 0) - 1) fragment.loadNextArticles()
    }
}
