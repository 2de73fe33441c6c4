package app.article

/** Empty space between two rows of an article, [height] dp high. */
class ArticleBufferItem(val height: Int) : ArticleListItem(9)
