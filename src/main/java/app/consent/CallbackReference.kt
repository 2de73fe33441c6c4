package app.consent

/** The club match list's total-count callback: the list's row count once its last page is loaded. */
typealias CallbackReference = (Int) -> Unit
