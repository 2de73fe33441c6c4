/*
 * Callback that takes one untyped value, with kind deciding how the value is read and applied to a
 * NewsPagerFragment. Kind 0 treats it as an ArticleList and posts a NewsListRunnable to the main
 * thread. Kind 1 treats it as a State and switches between the loading shimmer, the empty view and
 * the list. Other kinds treat it as an article index, which FrontpageChangeHandler supplies with
 * kind 2 after searching for a stored article id.
 */
package app.featured

import android.os.Handler
import android.os.Looper
import android.view.View
import dk.zenmero.news.State
import app.article.SettingsStore
import app.paging.ArticleList
import app.ui2.ApiRepository

class FrontpageEventHandler(val fragment: NewsPagerFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val articles = value as ArticleList
                // The runnable is posted only while the fragment is added and runs later on the
                // main looper, whichever thread delivered the value.
                if (fragment.isAdded) {
                    Handler(Looper.getMainLooper()).post(NewsListRunnable(fragment, articles))
                }
            }
            1 -> {
                // A null state falls into the else branch, the same as any state other than
                // LOADING or EMPTY.
                val state = value as State?
                when (state) {
                    State.LOADING -> {
                        // Loading
                        with(fragment) {
                            binding.shimmerLayout.visibility = View.VISIBLE
                            // start the shimmer animation unless it is already running
                            binding.shimmerLayout.startShimmer()
                            binding.emptyState.visibility = View.INVISIBLE
                        }
                    }
                    State.EMPTY -> {
                        // Empty
                        with(fragment) {
                            // The refresh is posted on the list, so it runs in a later main-thread
                            // message rather than inside this callback.
                            binding.newsList.post { newsAdapter.notifyDataSetChanged() }
                            binding.shimmerLayout.stopShimmer()
                            binding.shimmerLayout.visibility = View.GONE
                            binding.emptyState.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        with(fragment) {
                            binding.newsList.post { newsAdapter.notifyDataSetChanged() }
                            binding.shimmerLayout.stopShimmer()
                            binding.shimmerLayout.visibility = View.GONE
                            binding.emptyState.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            else -> {
                val index = value as Int
                // A non-negative index refreshes only that row; for example, 2 redraws the third
                // item.
                if (index >= 0) {
                    fragment.newsAdapter.notifyItemChanged(index)
                } else if (fragment.viewModel.articles?.value?.any { null == it } == true) {
                    fragment.viewModel.reload(ApiRepository)
                    fragment.newsAdapter.notifyDataSetChanged()
                }

                // clear the stored article id
                SettingsStore.instance.h(0)
            }
        }
    }
}
