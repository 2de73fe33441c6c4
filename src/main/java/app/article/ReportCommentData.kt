/*
 * Groups a comment id with its author's id and name.
 */
package app.article

data class ReportCommentData(
    val commentId: Int,
    val userId: String,
    val userName: String
)
