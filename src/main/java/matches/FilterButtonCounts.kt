/*
 * FilterButtonCounts holds the live and TV filter counts as strings that are already formatted.
 */
package matches

data class FilterButtonCounts(val liveCount: String, val tvCount: String)
