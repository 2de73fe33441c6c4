package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when the JSON omits them, so callers must null-check them.
 */
data class ArticleListResponseDTO(
    @SerializedName("articlelist") val articlelist: List<ArticlelistItem>? = null,
    @SerializedName("total_page_count") val totalPageCount: Int? = null
) : ApiResponse() {
    /**
     * The article search's rows of this page: its articles, each identified by its content id (the
     * JSON reader sets the fields after the row's id was taken).
     */
    fun getTransformedSearchResponse(): List<Any> = articlelist.orEmpty().onEach { it.uuid = it.content?.id ?: 0 }
}
