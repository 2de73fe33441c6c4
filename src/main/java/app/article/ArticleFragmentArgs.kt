/*
 * Rebuilds the article screen's navigation arguments from a Bundle. id must be present or
 * IllegalArgumentException is thrown; source and url fall back to defaults when their keys are
 * absent, but a key that is present with a null value also throws.
 */
package app.article

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleFragmentArgs(
    val id: Int,
    val source: String,
    val url: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
            val __id : Int
            if (bundle.containsKey("id")) {
                // Checking containsKey first matters because getInt returns 0 for a missing key,
                // which would otherwise pass as a real id.
                __id = bundle.getInt("id")
            } else throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            val __source : String
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source") ?:
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else __source = ""
            val __url : String
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url") ?:
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else __url = "www.external.app.dk"
            return ArticleFragmentArgs(__id, __source, __url)
        }
    }
}
