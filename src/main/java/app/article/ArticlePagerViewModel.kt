package app.article

import androidx.lifecycle.ViewModel

/** The view model of the article pager's layout; the pager binds no data from it. */
class ArticlePagerViewModel : ViewModel()
