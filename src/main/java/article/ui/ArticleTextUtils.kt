package article.ui

/** Text checks of the article's comment field. */
object ArticleTextUtils {
    /** Whether the text is empty or only white space. */
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
