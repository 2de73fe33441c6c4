package app.featured

/** The screen that handles a click on a native article card of a news list. */
interface ArticleHandler
