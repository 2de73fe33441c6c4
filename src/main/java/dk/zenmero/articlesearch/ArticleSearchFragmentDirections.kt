/*
 * The factory returns a fresh action; set articleId before navigation reads its arguments.
 */
package dk.zenmero.articlesearch

import android.os.Bundle
import androidx.navigation.NavDirections
import dk.zenmero.R

class ArticleSearchFragmentDirections private constructor() {
    /** The article screen reads its id as an Int ("id"), so the numeric article id is passed as one. */
    class ActionArticleSearchToArticle : NavDirections {
        var articleId: String = ""

        override val actionId: Int get() = R.id.nav_to_articleFragment

        /**
         * toInt throws NumberFormatException unless articleId holds a numeric string; "4711"
         * becomes Int 4711 under the key "id".
         */
        override val arguments: Bundle get() = Bundle().apply { putInt("id", articleId.toInt()) }
    }

    companion object {
        fun actionArticleSearchToArticle(): ActionArticleSearchToArticle = ActionArticleSearchToArticle()
    }
}
