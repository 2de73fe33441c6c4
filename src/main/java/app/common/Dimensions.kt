package app.common

import app.media.DateUtils2

/** This many dp in pixels of the screen (DateUtils2.dpToPx). */
fun Int.dpToPx(): Int = DateUtils2.dpToPx(this)
