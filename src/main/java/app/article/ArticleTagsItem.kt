/*
 * Tags row holding the article link and its tag list; equality compares those two fields, and
 * hashing adds the fixed 8.
 */
package app.article

class ArticleTagsItem(itemId: Int) : ArticleListItem(itemId) {
    var articleUrl: String? = null

    /** The tags row of an article: its link and its tags. */
    constructor(articleUrl: String?, tagItems: List<ArticleTagItemViewModel>) : this(8) {
        this.articleUrl = articleUrl
        this.tagItems = ArrayList(tagItems)
    }
    /**
     * Only the secondary constructor sets this; with the primary constructor alone, equals,
     * hashCode and toString throw when they read it.
     */
    lateinit var tagItems: ArrayList<ArticleTagItemViewModel>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ArticleTagsItem) {
            return false
        }

        if (articleUrl != other.articleUrl) {
            return false
        } else if (tagItems != other.tagItems) {
            return false
        }

        return true
    }

    // The tags item is always reported with item id 8
    override fun hashCode(): Int {
        var result = Integer.hashCode(8)
        result = result * 31 + (articleUrl?.hashCode() ?: 0)
        result = result * 31 + tagItems!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticleTagsItem(itemId=8, articleUrl=$articleUrl, tagItems=$tagItems)"
    }
}
