/*
 * Reacts to property changes for a NewsPagerFragment, with kind choosing one of four behaviours.
 * Kind 0 searches the fragment's articles for one whose content id matches a value from
 * SettingsStore and hands the index, or -1, to a FrontpageEventHandler of kind 2. Kinds 1 and 2
 * scroll to the selected item. Any other kind either tracks the selected tag and scrolls to it, or
 * resets the list to the top when nothing is selected.
 */
package app.featured

import android.os.Bundle
import com.gemius.sdk.audience.BaseEvent
import app.article.SettingsStore
import tags.FeaturedTagItem
import tracking.TrackingHelper

class FrontpageChangeHandler(val fragment: NewsPagerFragment, val kind: Int) : androidx.databinding.g_2() {
  override fun d(propertyId: Int, sender: androidx.databinding.h_2?) {
    val newsFragment = fragment
    when(kind) {
      0 -> {
        val articleRef = SettingsStore.instance.b

        // The lookup runs only when the stored value is positive and an item is selected.
        if (articleRef > 0 && newsFragment.isItemSelected())  {
          val onIndexFound = FrontpageEventHandler(newsFragment, 2)
          // position of the article with the stored id, or -1
          var foundIndex = -1
          var position = 0
          // A null list or no match leaves foundIndex at -1; null items still count toward
          // position, so a match at the third entry gives 2.
          val items = newsFragment.viewModel.articles?.value
          if (items != null) {
            for (item in items) {
              if (item?.content?.id == articleRef) {
                foundIndex = position
                break
              }
              position++
            }
          }
          // The handler is called with -1 as well, so it can still decide whether to reload.
          onIndexFound.invoke(foundIndex)
        }
      }
      1 -> {
        // The sender is cast to i_2, and only a b equal to true continues; false or null skip both
        // steps.
        if ((sender as androidx.databinding.i_2<*>).b == true && newsFragment.isItemSelected()) {
          newsFragment.loadRequested = true
          newsFragment.scrollToSelected()
        }
      }
      2 -> {
        if (newsFragment.isItemSelected()) {
          newsFragment.scrollToSelected()
        }
      }
      else -> {
        if (newsFragment.isItemSelected()) {
          val tag = (newsFragment.pageItem() as FeaturedTagItem)
          val eventData = Bundle().apply {
            // A null tagId is reported as "0".
            putString("featured_tag_id", tag.tagId ?: "0")
          }

          TrackingHelper.trackGemiusPageView("frontpage",
              emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
          TrackingHelper.logFirebaseEvent(eventData, "articles_filter_tag_selected")

          newsFragment.scrollToSelected()
        } else {
          // No tag selected: scroll the list back to the top
          newsFragment.binding.newsList.stopScroll()
          newsFragment.scrollTarget = 0
          newsFragment.binding.newsList.scrollToPosition(0)
          newsFragment.newsState.observableTag.h(0f)
        }
      }
    }
  }
}
