package dk.zenmero.networking

import app.ui3.Identifiable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Identifiable id is content.id or 0, so items lacking it share 0. isPlusContent is fixed at
 * construction.
 */
data class ArticlelistItem(
    @SerializedName("replies") val replies: Replies? = null,
    @SerializedName("content") val content: Content? = null,
    @SerializedName("article") val article: Article? = null,
    var updateAd: Boolean? = null,
    val isPlusContent : Boolean = (article?.isPlusContent ?: false),
) : Identifiable(content?.id ?: 0), Serializable
