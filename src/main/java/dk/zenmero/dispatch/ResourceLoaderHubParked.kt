/*
 * accept folds a ReplyResponseDTO into an ArticleCommentsViewModel's counters, offset and comment
 * list, one batch per response. f and m return Glide input-stream fetchers for a content URI or an
 * asset path. h writes the name of a query's source into a builder, and j builds a loader chosen
 * by kind. The secondary constructor takes a ClassLocator as delegate with kind 0, so j then takes
 * its else branch.
 */
package dk.zenmero.dispatch

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import app.article.ArticleCommentsViewModel
import app.article.CommentItem
import com.bumptech.glide.load.data.DataFetcher
import dk.zenmero.article.ArticleStateEnum
import dk.zenmero.article.CommentsState
import dk.zenmero.club.ClubNewsFragment
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.networking.ReplyResponseDTO
import app.featured.AssetLoaderFactory
import io.requery.query.ExpressionType
import io.requery.sql.l0_2
import io.requery.sql.n0_2
import java.io.InputStream
import java.util.ArrayDeque
import locator.ClassLocator
import app.ui2.NavToArticleFragment
import app.query.g_2
import y3.c0_2
import y3.s_2
import y3.t_2

/**
 * Each override casts delegate to the type it needs, so only the overrides matching the delegate
 * and kind given at construction can be called; others throw ClassCastException.
 * ResourceLoaderHub's roles cut unchanged from ResourceLoaderHub.kt, waiting for their classes.
 */
class ResourceLoaderHubParked(
    val delegate: Any,
    val kind: Int
) : uc.f_2, AssetLoaderFactory, t_2, y3.a_2, c0_2, l0_2 {

    constructor(classLocator: ClassLocator) : this(
        classLocator,
        0
    )

    override fun accept(value: Any?) {
        val pair = value as ReplyResponseDTO
        // A missing thread or replies value counts as zero replies, so numMoreComments is 0 and no
        // comments are added.
        val replyCount: Int = pair.thread?.replies?.toInt() ?: 0
        val _this = this.delegate as ArticleCommentsViewModel
        // Only replies beyond the current offset are new, e.g. 12 replies with offset 8 gives 4.
        val numMoreComments = (replyCount - _this.commentsOffset).coerceAtLeast(0)
        // loadedCount grows by the new replies only; for example, 8 loaded plus 4 new becomes 12.
        _this.loadedCount += numMoreComments
        _this.commentCount.h(replyCount.toString())

        val comments = _this.comments
        // The list holds only the batch from this response, not earlier ones.
        comments.clear()
        // An offset of 0 means this is the first load, so the state is reset.
        if (_this.commentsOffset == 0) {
            _this.commentsState.h(CommentsState.DEFAULT)
        }

        // take caps the loop at numMoreComments, so with 4 new replies only the first 4 entries of
        // the response are considered, even if it carries more.
        val replies = pair.replies?.asSequence()?.take(numMoreComments)
        if (replies != null) {
            for (reply in replies) {
                // TextUtils.isDigitsOnly returns true for an empty string, so the length check is
                // needed before toInt.
                if (reply.id.length > 0 && TextUtils.isDigitsOnly(reply.id)) {
                    comments.add(
                        CommentItem(
                            reply.id.toInt(), reply.userId, reply.comment,
                            reply.userName, reply.age, false, _this.currentUserId
                        )
                    )
                }
            }
        }
        // Advancing the offset to the total makes the next response count only replies added after
        // this one.
        _this.commentsOffset = replyCount
        // With a null commentEvents nothing is signalled, but the list and counters above are
        // already updated.
        _this.commentEvents?.l(ArticleStateEnum.ARTICLE_NEW_COMMENT_ADDED)
    }

    override fun f(uri: Uri): DataFetcher<InputStream> {
        return com.bumptech.glide.load.data.a_2(this.delegate as ContentResolver, uri, 1)
    }

    override fun h(builder: n0_2, value: Any?) {
        val from = value as ud.c_2
        val _this = this.delegate as yd.c_2

        // A g_2 source never reaches builder here: a QUERY-typed one throws, and any other hands
        // its name with false to _this.g.b.
        if (from is g_2) {
            if (from.c() == ExpressionType.QUERY) {
                // A wrapped query carries no alias here, so it cannot be used in 'from'
                from.i()
                throw IllegalStateException("query in 'from' expression must have an alias")
            }
            _this.g.b(from.name, false)
        } else if (_this.i) {
            val original = from.name
            // The name is looked up without quotes, but the builder receives it as originally
            // written.
            val name = original.replace("\"", "")
            val name2: String = _this.h.a(
                name
            )
            builder.k(original)
            builder.b(name2, true)
            _this.h.b.add(name)
        } else {
            // With i false, the name goes to the builder exactly as written, quotes included.
            builder.k(from.name)
        }
    }

    override fun j(factory: y3.y_2): s_2<*, *> {
        // Kinds 7 and 9 need the delegate to be an AssetManager or Resources.
        return when (this.kind) {
            7 -> y3.b_2(0, this.delegate as AssetManager, this)
            9 -> y3.b_2(
                this.delegate as Resources,
                factory.b(Uri::class.java, InputStream::class.java)
            )
            else -> y3.d0_2(this)
        }
    }

    override fun m(
        manager: AssetManager,
        str: String
    ): DataFetcher<InputStream> {
        // Returns a fetcher for the asset at str in manager; unlike f, it reads neither delegate
        // nor kind.
        return com.bumptech.glide.load.data.j(manager, str, 1)
    }
}
