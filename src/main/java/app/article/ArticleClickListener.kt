/*
 * Click handler whose behavior is fixed by actionType when it is built. Type 0 leaves the article:
 * it navigates up, or it dismisses the fragment when listType is "related". Any other type shares
 * the article on the pager's current page as plain text through the system chooser. It does so
 * only once that page's view model reports the article loaded.
 */
package app.article

import android.content.Intent
import android.view.View
import dk.zenmero.article.ArticleFragment
import app.ui.binding.ArticlePagerBinding as FragmentArticleBinding

class ArticleClickListener(private val fragment: ArticleFragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(anchor: View) {
        when (actionType) {
            0 -> {
                val listType = fragment.listType
                val nav = fragment.navigationHelper
                if (listType != "related") {
                    nav.nav.navigateUp()
                } else {
                    fragment.dismiss()
                }
            }
            else -> {
                val adapter = fragment.pagerAdapter
                var currentPage: Any? = null
                if (adapter != null) {
                    val pager = (fragment.binding2 as FragmentArticleBinding).pager
                    val item = (fragment.binding2 as FragmentArticleBinding).pager.currentItem
                    // Asks the adapter for the page object at the pager's current index, which is
                    // then treated as the article page fragment.
                    currentPage = adapter.instantiateItem(pager, item)
                }
                val page = currentPage as ArticlePagerItemFragment
                val viewModel = page.articleViewModel
                // Sharing proceeds only once the article has loaded (awaitsArticle false).
                if (viewModel != null && viewModel.awaitsArticle.get() == false) {
                    val context = page.requireActivity()
                    val page2 = page.articleViewModel
                    val articleUrl = page2?.article?.content?.canonical
                    val articleTitle = page2?.article?.content?.name
                    // ACTION_SEND with type text/plain carries the canonical URL as text and the
                    // article name as title; createChooser with a null title shows the system
                    // picker each time.
                    val params = Intent()
                    params.setAction(Intent.ACTION_SEND)
                    params.putExtra(Intent.EXTRA_TEXT, articleUrl)
                    params.putExtra(Intent.EXTRA_TITLE, articleTitle)
                    params.setType("text/plain")
                    context.startActivity(Intent.createChooser(params, null))
                }
                return
            }
        }
    }
}
