package app.pager

import androidx.databinding.BaseObservable

/** The bindable item of a header list row (a page's chip): its binding observes it. */
open class PageItemBase : BaseObservable()
