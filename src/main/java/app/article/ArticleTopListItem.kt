package app.article

/**
 * The top of an article: id, headline, text, feature label, publishing time, tags and whether it
 * has a video.
 */
class ArticleTopListItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val featureName: String,
    @JvmField val publishedAt: String,
    @JvmField val tags: List<ArticleTagItemViewModel>,
    @JvmField val hasVideo: Boolean
) : ArticleListItem(0)
