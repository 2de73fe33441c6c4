/*
 * Shows a horizontal RecyclerView of chips above a ViewPager2 of pages, both driven by a shared
 * FilterViewModel. onCreateView inflates the binding and builds both adapters from the model's
 * header settings. It also places the chip row at the header height. onViewCreated then subscribes
 * to the page list and the page index, and replays both once so that values set earlier are
 * applied. onDestroyView removes those callbacks, because the view model outlives the view.
 */
package app.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.wrapper.TaggedWrapper
import app.ui.binding.HeaderListPagerBinding
import dk.zenmero.R
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings

/**
 * A header list with pages under a screen's header (the news front page's sections): a horizontal
 * list with one chip per page and a pager below it with the pages. The pages, the selected one and
 * the header's settings come from the activity's [FilterViewModel], which the screen fills; the
 * pages are made as children of the screen, whose view models they share.
 */
class MediaFragment : Fragment() {
    /**
     * Assigned in onCreateView, so none of the callbacks below may run before it.
     */
    lateinit var binding: HeaderListPagerBinding
    /**
     * The activity's (the news front page fills it), or, under a club page's tab (the matches
     * tab's filters), that tab's own, so the club's filter pages never replace the front page's
     * sections.
     */
    val viewModel: FilterViewModel by viewModels({ requireParentFragment().let { if (it is app.club.BaseClubFragment) it else requireActivity() } })
    lateinit var horizontalListAdapter: HorizontalListAdapter
    lateinit var viewListPagerAdapter: ViewListPagerAdapter
    lateinit var layoutManager: LinearLayoutManager

    /** Set while a scroll of the chips to one end is posted (RecyclerScrollListener). */
    var needsLoading = false

    /** A page change to skip once (the pager moved to restore a page, not by the user). */
    var skipPageChange = false

    /**
     * Two instances of one callback class, told apart by their second argument; onViewCreated
     * replays both.
     */
    private val pagesCallback = ViewModelListCallback(this, 0)
    private val pageCallback = ViewModelListCallback(this, 1)
    /**
     * Fires whenever the settings' header height changes and moves the chip row to the new height;
     * a null height counts as 0.
     */
    private val headerCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            binding.recycler.translationY = ((sender as ObservableField<*>).get() as Int? ?: 0).toFloat()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_header_list_viewpager, container, false)
        binding.setState(viewModel)
        // Without stored settings a default instance is used, so the layout, margin and paddings
        // fall back to its values.
        val settings = viewModel.settings.get() ?: HeaderListViewPagerSettings()
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The chip adapter gets the child fragment manager, a tagged handle back to this fragment,
        // the starting selection and the screen width in pixels.
        horizontalListAdapter = HorizontalListAdapter(
            childFragmentManager, TaggedWrapper(this, SELECTION_CONTAINER), viewModel.selectedIndex.get(), settings,
            resources.displayMetrics.widthPixels, settings.itemLayout, settings.margin,
            settings.paddingStart, settings.paddingEnd
        )
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = horizontalListAdapter
        binding.recycler.addOnScrollListener(RecyclerScrollListener(this, 0))
        // Its item ids follow the page data, so replacing the list of pages rebuilds the page
        // fragments.
        viewListPagerAdapter = ViewListPagerAdapter(requireParentFragment())
        binding.pager.adapter = viewListPagerAdapter
        binding.pager.registerOnPageChangeCallback(PageChangeListener(this, 0))
        // The pages fill the fragment under the screen's header; the chips sit at the header's
        // bottom edge (the settings' header height) and follow it as it shrinks.
        binding.recycler.translationY = (settings.headerHeight.get() ?: 0).toFloat()
        // Raising the chip row above its sibling keeps it visible while it is translated down over
        // the pages.
        binding.recycler.bringToFront()
        // Removed again in onDestroyView, since the settings outlive this view.
        settings.headerHeight.addOnPropertyChangedCallback(headerCallback)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered only here, after the binding exists, so a change can never reach an unset
        // binding.
        viewModel.pageList.addOnPropertyChangedCallback(pagesCallback)
        viewModel.pageIndex.addOnPropertyChangedCallback(pageCallback)
        // The pages the screen set before this view was made.
        pagesCallback.d(0, null)
        pageCallback.d(0, null)
    }

    override fun onDestroyView() {
        // Each callback is removed from the same field it was added to, so later model changes no
        // longer touch this destroyed view.
        viewModel.pageList.removeOnPropertyChangedCallback(pagesCallback)
        viewModel.pageIndex.removeOnPropertyChangedCallback(pageCallback)
        viewModel.settings.get()?.headerHeight?.removeOnPropertyChangedCallback(headerCallback)
        super.onDestroyView()
    }

    companion object {
        /** The kind of the TaggedWrapper that hands the chips this fragment (its value). */
        const val SELECTION_CONTAINER = 40
    }
}
