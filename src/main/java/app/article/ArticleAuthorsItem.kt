package app.article

/** The article's authors row. */
class ArticleAuthorsItem(val authors: List<AuthorModel>) : ArticleListItem(10)
