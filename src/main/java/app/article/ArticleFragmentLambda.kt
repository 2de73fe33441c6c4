/*
 * Returns one of four values chosen by type: for 0 to 2 the host activity's view model store,
 * creation extras or provider factory. For any other type it returns the fragment's arguments and
 * throws when they are null.
 */
package app.article

import dk.zenmero.article.ArticleFragment

internal class ArticleFragmentLambda(private val fragment: ArticleFragment, private val type: Int) : kotlin.jvm.internal.Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }
}
