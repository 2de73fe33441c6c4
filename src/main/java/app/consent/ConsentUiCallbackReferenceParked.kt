/*
 * Carries out the second-layer and first-layer consent UI callbacks by id: selecting a tab,
 * opening a details dialog for a binding, jumping to a linked list item, pressing a first-layer
 * button, setting a header value and flipping a toggle. Every branch casts receiver and p1 to the
 * types its id expects, so a mismatch throws ClassCastException, and ids without a branch do
 * nothing. The details dialog and its close action share one DialogController, and the dialog is
 * stored into it after it shows.
 */
package app.consent

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import binding.TabBarBinding
import com.google.android.material.sidesheet.b_2
import com.usercentrics.sdk.ui.components.UCButtonType
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import consentview.ConsentPresenter
import consentview.LayerViewModel
import details.DetailsContent
import dialogs.DetailsView
import dialogs.DialogController
import firstlayer.FirstLayerController
import listitems.LinkItem
import pager.SelectableListAdapter
import pager.TabbedListController
import toggle.ConsentToggle
import dk.zenmero.R

/**
 * ConsentUiCallbackReference's roles of the SDK's own second layer and first-layer controller
 * (ids 5 and 7 to 11), waiting for their classes (LayerViewModel, ConsentPresenter, details dialog,
 * TabbedListController, FirstLayerController, UCSecondLayerHeader, ConsentToggle); they move back
 * into invoke()'s when once those build.
 */
internal fun ConsentUiCallbackReference.invokeParked(receiver: Any, callbackId: Int, p1: Any?) {
        when (callbackId) {
            5 -> {
                // Any Number is accepted and truncated to Int, so 2.7 selects tab 2.
                val p1 = (p1 as Number).toInt()
                val origin = receiver as LayerViewModel
                origin.selectTab(p1)
            }
            7 -> {
                // The tapped tab bar binding becomes the content of the details dialog opened
                // below.
                val p1 = p1 as TabBarBinding
                val presenter = receiver as ConsentPresenter
                val t = presenter.theme
                // A fresh holder per call ties each dialog to its own close action, so closing one
                // never dismisses another.
                val device = DialogController()
                val context: Context = presenter.context
                // Id 5 dismisses whatever device.dialog holds. That field is assigned only after
                // show() returns below.
                val f = ConsentActionReference(device, 5)
                val views = DetailsContent(p1, f)
                // The content view inflates under BaseTheme, while the dialog window itself uses
                // DialogBaseTheme.
                val initial = ContextThemeWrapper(context, R.style.BaseTheme)
                val contentView = DetailsView(initial, t, views)
                val subTheme = AlertDialog.Builder(context, R.style.DialogBaseTheme)
                    .apply {
                        setCancelable(true)
                        setView(contentView)
                        create()
                    }.show()
                // The layout is applied after show(), once the window exists. Width fills the
                // parent and height wraps the content.
                subTheme.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Until this line runs, the close action finds device.dialog null and does
                // nothing.
                device.dialog = subTheme
            }
            // Finds the first adapter holding a LinkItem with this id. It then switches to that
            // page, makes the item the only selection, and scrolls to it.
            8 -> {
                val itemId = p1 as String
                val presenter = receiver as TabbedListController
                var arrayAdapterEntry: Map.Entry<RecyclerView, SelectableListAdapter>? = null
                // Stays -1 when no adapter holds the id. In that case arrayAdapterEntry stays null
                // and nothing changes.
                var restoreScrollPosition = -1

                // Adapters are searched in the map's iteration order, and the first match wins.
                for (entry in presenter.adapters.entries) {
                    val adapter = entry.value
                    // Items that are not LinkItem never match, so an adapter holding only other
                    // items is passed over.
                    val adapterItems = adapter.items as List<*>

                    // This is recomputed for each adapter, so after the loop it holds the position
                    // in the matching adapter. With adapter A holding no match and adapter B
                    // holding the id at position 4, the entry is B and the position is 4.
                    restoreScrollPosition = adapterItems.indexOfFirst { uiItem ->
                        (uiItem as? LinkItem)?.id == itemId
                    }

                    if (restoreScrollPosition > -1) {
                        arrayAdapterEntry = entry
                        break
                    }
                }

                if (arrayAdapterEntry != null) {
                    val restoreRecyclerView = arrayAdapterEntry.key
                    val arrayAdapter = arrayAdapterEntry.value

                    // pageIndexes gives the page of the matching adapter, which is the value
                    // onPageSelected expects.
                    val eventData = presenter.pageIndexes[arrayAdapter]

                    // An adapter with no entry in pageIndexes is skipped, with no selection or
                    // scroll change.
                    if (eventData != null) {
                        presenter.onPageSelected(eventData)
                        presenter.onSelectionChanged()

                        arrayAdapter.selectedPositions.toHashSet()
                        // Clearing before adding leaves exactly one selected position: the found
                        // item.
                        arrayAdapter.selectedPositions.clear()
                        arrayAdapter.selectedPositions.add(restoreScrollPosition)
                        arrayAdapter.notifyDataSetChanged()

                        // Scrolls to the last item first. The posted runnable runs later on the
                        // view's thread.
                        restoreRecyclerView.scrollToPosition((arrayAdapter.items as List<*>).size - 1)

                        restoreRecyclerView.post(b_2(restoreScrollPosition, 2, restoreRecyclerView))
                    }
                }
            }
            9 -> {
                val p1 = p1 as PredefinedUIHtmlLinkType
                val presenter = receiver as FirstLayerController
                // Dispatch is by ordinal, so the first three PredefinedUIHtmlLinkType constants
                // map to accept all, deny all and more. Reordering that enum changes which button
                // fires, and all other ordinals do nothing.
                when (p1.ordinal) {
                    0 -> presenter.consentPresenter.onButtonClick(UCButtonType.ACCEPT_ALL)
                    1 -> presenter.consentPresenter.onButtonClick(UCButtonType.DENY_ALL)
                    2 -> presenter.consentPresenter.onButtonClick(UCButtonType.MORE)
                    else -> Unit
                }
            }
            10 -> {
                val p1 = p1 as String
                val header = receiver as UCSecondLayerHeader
                UCSecondLayerHeader.c(header, p1)
            }
            11 -> {
                val p1 = p1 as Boolean
                val toggle = receiver as ConsentToggle
                // The state is set before onToggle, so the handler sees the new value.
                toggle.setCurrentState(p1)
                toggle.onToggle(p1)
            }
        }
}
