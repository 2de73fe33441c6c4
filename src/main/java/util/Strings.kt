package util

/** [value] when it holds more than blanks, else null (a rule set id that is not set). */
fun validOrNull(value: String?): String? = value?.takeIf { it.isNotBlank() }
