/*
 * One comment row; its comment id doubles as the row's view type.
 */
package app.article

import androidx.lifecycle.d0_2

class CommentItem(val commentId: Int, val userId: String, val comment: String, val userName: String, val age: String , var isOwn: Boolean, val stateLiveData: d0_2<Any>?): ArticleListItem(commentId) {}
