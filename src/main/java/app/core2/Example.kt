package app.core2

/** An example of what a consent purpose covers, with the text that illustrates it. */
class Example(val illustration: String)
