package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when the JSON omits them, so callers must null-check them.
 */
data class ArticleListResponseDTO(
    @SerializedName("articlelist") val articlelist: List<ArticlelistItem>? = null,
    @SerializedName("total_page_count") val totalPageCount: Int? = null
) : ApiResponse()
