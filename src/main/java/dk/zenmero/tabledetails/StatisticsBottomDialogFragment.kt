/*
 * Shows a statistics list in a bottom sheet with two chips and two banner ads. onCreateView
 * inflates the binding, adds a scroll listener that requests the second ad the first time the
 * content moves down, and records a page view. onViewCreated then attaches an empty list adapter,
 * preselects a chip from the navigation argument and opens the sheet fully expanded. The first ad
 * is requested on every resume, and the second at most once per instance because of the
 * initialized flag. Every callback uses binding, so it must be inflated before any of them run.
 */
package dk.zenmero.tabledetails

import app.ads.BannerAdLoader
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.gemius.sdk.audience.BaseEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.BottomSheetDialogStatisticsBinding
import dk.zenmero.common.ads.AdUnitType
import app.ui2.MainViewModel
import app.match.FeaturedPlayersAdapter
import tabledetails.StatisticsArguments
import app.match.TableDetailsViewModel
import app.match.StatisticsArgumentsLambda
import app.core.DelegatingCallback
import androidx.lifecycle.ViewModelStoreOwner
import tracking.TrackingHelper
import app.media.dp

class StatisticsBottomDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetDialogStatisticsBinding

    // Set once the second ad has been requested
    var initialized = false

    val tabViewModel: StatisticsArguments by navArgs()
    /**
     * The owner for this view model comes from StatisticsArgumentsLambda(1, this), cast to
     * ViewModelStoreOwner, so the view model's scope is whatever that call returns.
     */
    val sharedViewModel: TableDetailsViewModel by viewModels({ StatisticsArgumentsLambda(1, this)() as ViewModelStoreOwner })

    /**
     * AD_1 fills the left chip's container and AD_2 fills the right one; any other id is ignored.
     */
    fun showAd(adID: Int) {
        when (adID) {
            AD_1 -> {
                BannerAdLoader.loadAd(
                    AdUnitType.AD_ID_LIVE_ADUNIT_1,
                    requireActivity() as AppCompatActivity,
                    binding.leftChipBinding.adContainer
                )
            }
            AD_2 -> {
                BannerAdLoader.loadAd(
                    AdUnitType.AD_ID_LIVE_ADUNIT_2,
                    requireActivity() as AppCompatActivity,
                    binding.rightChipBinding.adContainer
                )
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]

        binding = BottomSheetDialogStatisticsBinding.inflate(layoutInflater, container, false)
        binding.scroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0 && !initialized) {
                initialized = true
                showAd(AD_2)
            }
        })

        TrackingHelper.trackGemiusPageView("tournament", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        showAd(AD_1)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.setOnClickListener {
            dismiss()
        }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        val adapter = FeaturedPlayersAdapter()
        adapter.players = emptyList()
        // Stable ids are set before the adapter is attached, because RecyclerView rejects that
        // change once an adapter has observers.
        adapter.setHasStableIds(true)
        binding.recycler.adapter = adapter

        // The listener is installed before the preselection below, so the initial check also goes
        // through it.
        binding.chipGroup.setOnCheckedChangeListener(DelegatingCallback(this, 0))

        // TOPSCORERS selects chipTwo and ASSISTS selects chipOne.
        when (tabViewModel.kind) {
            StatisticsArguments.Kind.TOPSCORERS -> binding.chipGroup.check(binding.chipTwo.id)
            StatisticsArguments.Kind.ASSISTS -> binding.chipGroup.check(binding.chipOne.id)
        }

        val maxHeight = 10.dp
        dialog.let {
            if (it is BottomSheetDialog) {
                it.behavior?.let { bottomSheetBehavior ->
                    bottomSheetBehavior.isFitToContents = false
                    bottomSheetBehavior.expandedOffset = maxHeight
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        binding.setIsSelected(true)
    }

    companion object {
        private const val AD_1 = 1
        private const val AD_2 = 2
    }
}
