package app.media

/** This many dp in pixels on the current screen, as [DateUtils2.dpToPx] reckons them. */
val Int.dp: Int
    get() = DateUtils2.dpToPx(this)
