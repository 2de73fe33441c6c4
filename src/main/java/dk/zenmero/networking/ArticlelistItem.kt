package dk.zenmero.networking

import app.ui3.Identifiable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Identifiable id is content.id or 0, so items lacking it share 0. isPlusContent is read from
 * the article each time.
 */
data class ArticlelistItem(
    @SerializedName("replies") val replies: Replies? = null,
    @SerializedName("content") val content: Content? = null,
    @SerializedName("article") val article: Article? = null,
    var updateAd: Boolean? = null,
) : Identifiable(content?.id ?: 0), Serializable {
    val isPlusContent : Boolean get() = (article?.isPlusContent ?: false)
}
