/*
 * Shows a match's info tab: the incidents timeline, each team's recent form, bookmaker odds, the
 * fan vote and up to three banner ads. onCreateView must run first. It reads the match from the
 * arguments, fills viewModel and creates binding, and every later method uses these. onViewCreated
 * then builds the incidents list, the odds rows and the form circles, and it asks for the vote.
 * Newer data arrives through showMatchDetails, which appends new incidents, replaces the match
 * held in viewModel and rebuilds the odds. Votes come as LiveData from
 * MatchVoteViewModel.fetchMatchVote and end either in bindVotes(match, dto) or in
 * MatchResultHandler.
 */
package dk.zenmero.matchdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.ads.BannerAdLoader
import app.matchdetails.formation.MatchDetailsViewModel2
import app.matchdetails.formation.MatchIncidentsAdapter
import app.matchdetails.formation.MatchResultHandler
import dk.zenmero.matchdetails.MatchVoteViewModel.Companion.percentOf
import app.ui.binding.MatchVoteBinding
import app.ui.binding.OddsItemBinding
import app.ui.binding.TitleBinding
import dk.zenmero.AppContext
import tracking.TrackingHelper
import app.ui2.CounterViewModel
import app.ui2.MatchDetailsBaseFragment
import app.ui2.EmptyViewModel as UserViewModel
import app.media.DateUtils2

import dk.zenmero.R
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.common.enums.MatchResultEnum
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.networking.Match
import dk.zenmero.networking.MatchDetailsResponseDTO
import dk.zenmero.networking.MatchVoteResponseDTO
import dk.zenmero.networking.OddsItem

class MatchDetailsInfoFragment : MatchDetailsBaseFragment() {

    /**
     * Holds the match currently shown: created in onCreateView, replaced by showMatchDetails, and
     * read by bindOdds, getMatchId and getMatchItemViewModel.
     */
    lateinit var viewModel: MatchDetailsViewModel2
    lateinit var matchVoteViewModel: MatchVoteViewModel
    /**
     * The match passed in the arguments under "a". It is never replaced, so the vote fetch and the
     * adapter dates in showMatchDetails keep using its id and dates.
     */
    lateinit var matchDetails: MatchDetailsResponseDTO
    lateinit var binding: MatchVoteBinding
    /**
     * Scoped to the activity, so the scroll offset stored in onDestroyView outlives this
     * fragment's view.
     */
    val counterViewModel: CounterViewModel by activityViewModels()
    override fun getFragmentTag(): String =
        MatchDetailsInfoFragment::class.java.simpleName

    /**
     * Pull-to-refresh is off for this tab, and newer data only comes through showMatchDetails.
     */
    override fun refresh() {
        // do nothing
    }

    override fun isRefreshable() = false

    override fun getMatchId(): String {
        // If the match or its id is null, Kotlin's toString on null gives the text "null".
        return viewModel.matchDetails.match?.id.toString()
    }

    /**
     * Applies a newer copy of the match. Incidents are appended rather than replaced, the vote is
     * fetched once the match has started and no result is shown yet, and the odds rows are rebuilt
     * from the new data.
     */
    override fun showMatchDetails(match: MatchDetailsResponseDTO) {

        // setup adapter
        match.match?.incidents?.toMutableList()?.let { list ->
            if (binding.incidentsRecyclerView.adapter != null && matchDetails.match != null) {
                val adapter = binding.incidentsRecyclerView.adapter as MatchIncidentsAdapter
                adapter.dates = matchDetails.match?.dates
                val sortedList = MatchIncidentsAdapter.filterIncidents(list.toMutableList())

                // append only the incidents the adapter does not hold yet
                val items = sortedList.size - adapter.incidents.size
                // Starts at the adapter's current size, so the items it already holds are kept as
                // they are. Example: the adapter holds 3 and the filtered list has 5, so items is
                // 2 and positions 3 and 4 are appended. If the list is not longer, the range is
                // empty and nothing is added.
                for (pos in (sortedList.size - items)..(sortedList.size - 1)) {
                    adapter.incidents.add(sortedList[pos])
                    // Each add marks the row that was last before it as changed and the new row as
                    // inserted.
                    adapter.notifyItemChanged(adapter.incidents.size - 2)
                    adapter.notifyItemInserted(adapter.incidents.size - 1)
                }
            }
        }

        // Skips the fetch once the result is visible, so later updates do not start another fetch
        // and observer each time.
        if (match.match?.statusType != MatchStateEnum.NOT_STARTED.value && binding.voteResultLayout.visibility != View.VISIBLE)
            MatchVoteViewModel.fetchMatchVote(matchDetails.match?.id.toString()).observe(viewLifecycleOwner) {
                // A null vote leaves the section as it is here, unlike bindVotes(), which shows
                // the options in that case.
                if (it == null) return@observe
                bindVotes(match.match, it)
            }

        // Set before bindOdds, which reads the odds from viewModel rather than from the parameter.
        viewModel.matchDetails = match
        binding.setVotes(viewModel)
        bindOdds()
    }

    private var hasLoaded = false

    /** Whether ad unit 2 (pushPreferenceViewModel, as ScrollListener names it) and ad unit 3 were requested. */
    var pushPreferenceViewModel = false
    var adUnit3Loaded = false
    private var cacheAds = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the arguments lack "a" or hold another type under it, since the cast is not
        // the safe one.
        matchDetails = arguments?.get("a") as MatchDetailsResponseDTO
        arguments?.getBoolean("cache_ads")
        TrackingHelper.logScreenView(
            "match",
            "match_id",
            matchDetails.match?.id?.toString() ?: ""
        )
        TrackingHelper.logScreenViewWithClass("MatchDetailsInfoFragment", "match", matchDetails.match?.id?.toString() ?: "")

        // Scoped to this fragment. It starts with the argument's match.
        viewModel = ViewModelProvider(this).get(MatchDetailsViewModel2::class.java)
        val userMatchDetailsViewModel =
            ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
        viewModel.matchDetails = matchDetails
        matchVoteViewModel = ViewModelProvider(this).get(MatchVoteViewModel::class.java)

        val layout: Int = R.layout.fragment_match_details_info
        binding = DataBindingUtil.inflate(layoutInflater, layout, container, false)
        binding.setVotes(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the scroll offset under this class's simple name, the same key getFragmentTag
        // returns.
        counterViewModel.counts[MatchDetailsInfoFragment::class.java.simpleName] = binding.scrollView.scrollY
    }

    override fun onResume() {
        super.onResume()
        // Requested again on every resume, while units 2 and 3 wait for scrolling.
        loadAd(AdUnitType.AD_ID_LIVE_ADUNIT_1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The in-content ads 2 and 3 load once their places scroll into view.
        binding.scrollView.setOnScrollChangeListener(app.matchdetails.formation.ScrollListener(this, 0))

        binding.incidentsRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            // The reversed layout puts the adapter's first incident at the bottom, so incidents
            // appended later appear above it.
            reverseLayout = true
        }

        // No adapter when the match or its incidents are null, which also turns off the appends in
        // showMatchDetails.
        binding.incidentsRecyclerView.adapter = if (matchDetails.match != null && matchDetails.match?.incidents != null) {
            MatchIncidentsAdapter(matchDetails.match?.incidents?.toMutableList()!!, matchDetails.match?.dates, matchDetails.match!!)
        } else {
            null
        }
        bindOdds()

        val param =
            LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1.0f).apply {
                marginStart = DateUtils2.dpToPx(2)
                marginEnd = DateUtils2.dpToPx(2)
            }
        // Each result becomes a circle: WON is green with V, TIED is grey with U and LOST is red
        // with T. Any other value keeps the layout's default look.
        matchDetails.match?.homeTeam?.form?.forEach { form ->
            val layout: Int = R.layout.match_details_form_tv
            val binding: TitleBinding = DataBindingUtil.inflate(layoutInflater, layout, this.binding.homeTeamForm, false)
            when {
                form?.result == MatchResultEnum.WON.value -> {
                    binding.titleView.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.green_circle)
                    binding.titleView.text = "V"
                }
                form?.result == MatchResultEnum.TIED.value -> {
                    binding.titleView.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ui_background_grey_circle)
                    binding.titleView.text = "U"
                }
                form?.result == MatchResultEnum.LOST.value -> {
                    binding.titleView.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.red_circle)
                    binding.titleView.text = "T"
                }
            }
            binding.root.layoutParams = param
            this.binding.homeTeamForm.addView(binding.root)
        }
        matchDetails.match?.awayTeam?.form?.forEach { form ->
            val layout: Int = R.layout.match_details_form_tv
            // Inflated against homeTeamForm without attaching. That parent only shapes the
            // generated layout params, which param replaces before the view is added to
            // awayTeamForm.
            val binding: TitleBinding = DataBindingUtil.inflate(layoutInflater, layout, this.binding.homeTeamForm, false)
            when {
                form?.result == MatchResultEnum.WON.value -> {
                    binding.titleView.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.green_circle)
                    binding.titleView.text = "V"
                }
                form?.result == MatchResultEnum.TIED.value -> {
                    binding.titleView.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ui_background_grey_circle)
                    binding.titleView.text = "U"
                }
                form?.result == MatchResultEnum.LOST.value -> {
                    binding.titleView.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.red_circle)
                    binding.titleView.text = "T"
                }
            }
            binding.root.layoutParams = param
            this.binding.awayTeamForm.addView(binding.root)
        }
        // Asks for the vote when the view is built; showMatchDetails may ask again later.
        bindVotes()
    }

    /**
     * Maps units 1 to 3 to their banner containers; other types do nothing. It needs binding and
     * an AppCompatActivity host, or the cast throws.
     */
    fun loadAd(type: AdUnitType) {
        when (type) {
            AdUnitType.AD_ID_LIVE_ADUNIT_1 -> BannerAdLoader.loadBanner(
                type,
                requireActivity() as AppCompatActivity,
                binding.adBanner1.adContainer
            )
            AdUnitType.AD_ID_LIVE_ADUNIT_2 -> BannerAdLoader.loadBanner(
                type,
                requireActivity() as AppCompatActivity,
                binding.adBanner2.adContainer
            )
            AdUnitType.AD_ID_LIVE_ADUNIT_3 -> BannerAdLoader.loadBanner(
                type,
                requireActivity() as AppCompatActivity,
                binding.adBanner3.adContainer
            )
            else -> {}
        }
    }

    private fun openBookmaker(item: OddsItem?) {
        // Nothing happens if the item, its bookmaker or the link is null. If no app can open the
        // URI, startActivity throws ActivityNotFoundException.
        item?.bookmaker?.link?.let {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    private fun bindVotes() {
        // Observed with the view's lifecycle, so the observer ends with the view.
        MatchVoteViewModel.fetchMatchVote(matchDetails.match?.id.toString())
            .observe(viewLifecycleOwner) {
                // Without a vote response, the voting options are shown and the results hidden.
                if (it == null) {
                    binding.voteLayout.visibility = View.VISIBLE
                    binding.voteResultLayout.visibility = View.GONE
                } else {
                    // Not voted yet: the options before kick-off, else the shares.
                    MatchResultHandler(this, 0).invoke(it)
                }
            }
    }

    private fun bindOdds() {
        val matchDetails = viewModel.matchDetails
        // Null or empty odds hide the whole block.
        if (matchDetails.match?.odds.isNullOrEmpty()) {
            binding.oddsContainer.visibility = View.GONE
            return
        }
        binding.oddsContainer.visibility = View.VISIBLE
        // Cleared first so a rebuild after an update does not duplicate rows.
        binding.oddsContainer.removeAllViews()
        matchDetails.match?.odds?.forEachIndexed { i, oddsItem ->
            if (oddsItem?.odds1.isNullOrEmpty() && oddsItem?.odds2.isNullOrEmpty() && oddsItem?.odds2.isNullOrEmpty()) return@forEachIndexed
            val layout: Int = R.layout.match_details_odds_row
            val binding: OddsItemBinding = DataBindingUtil.inflate(layoutInflater, layout, this.binding.oddsContainer, false)
            binding.item = oddsItem
            // Example with three items: row 0 is selected and row 2 is highlighted. If the last
            // item is skipped, no row is highlighted.
            binding.selected = i == 0
            binding.highlighted = i == matchDetails.match?.odds?.size?.minus(1)
            // All five tap areas open the bookmaker and log the selection, the log only when the
            // item has a matchId.
            binding.leftContainer.setOnClickListener {
                openBookmaker(oddsItem)
                if(oddsItem?.matchId!=null)                {
                    trackOddsSelected(oddsItem)
                }

            }
            binding.rightContainer.setOnClickListener {
                openBookmaker(oddsItem)
                if(oddsItem?.matchId!=null)                {
                    trackOddsSelected(oddsItem)
                }

            }
            binding.slotOne.setOnClickListener {
                openBookmaker(oddsItem)
                if(oddsItem?.matchId!=null)                {
                    trackOddsSelected(oddsItem)
                }

            }
            binding.slotTwo.setOnClickListener {
                openBookmaker(oddsItem)
                if(oddsItem?.matchId!=null)                {
                    trackOddsSelected(oddsItem)
                }

            }
            binding.slotThree.setOnClickListener {
                openBookmaker(oddsItem)
                if(oddsItem?.matchId!=null)                {
                    trackOddsSelected(oddsItem)
                }

            }
            this.binding.oddsContainer.addView(binding.root)
        }
    }

    /**
     * Shows the results in place of the options and copies the counts into matchVoteViewModel. Its
     * observable fields feed the layout once binding.viewModel is set at the end.
     */
    private fun bindVotes(match: Match?, dto: MatchVoteResponseDTO) {
        binding.voteLayout.visibility = View.GONE
        binding.voteResultLayout.visibility = View.VISIBLE
        // The home and away short names go into matchIdCache and voteCache, with an empty string
        // when missing.
        this@MatchDetailsInfoFragment.matchVoteViewModel.matchIdCache = match?.homeTeam?.shortname ?: ""
        this@MatchDetailsInfoFragment.matchVoteViewModel.voteCache = match?.awayTeam?.shortname ?: ""
        this@MatchDetailsInfoFragment.matchVoteViewModel.selectedVote.set(dto.userVoted)
        this@MatchDetailsInfoFragment.matchVoteViewModel.teamOneVotes.set(dto.voteCount1)
        this@MatchDetailsInfoFragment.matchVoteViewModel.teamTwoVotes.set(dto.voteCount2)
        this@MatchDetailsInfoFragment.matchVoteViewModel.tiedVotes.set(dto.voteCountX)

        this@MatchDetailsInfoFragment.matchVoteViewModel.run {
            val a = teamOneVotes
            val b = tiedVotes
            val c = teamTwoVotes
            val ad = titleText
            val e = subtitleText
            val f = messageText
            // Throws if any of the three counts is null. Example: 6 home, 2 tied and 2 away votes
            // give a total of 10, the shared denominator for all three shares.
            val total: Int = a.get()!! + b.get()!! + c.get()!!
            // The home share fills titleText, the tie share subtitleText and the away share
            // messageText, each formatted through the vote_percentage string.
            val z: String = (String.format(
                AppContext.context.resources.getString(R.string.vote_percentage),
                (percentOf(a, total).toString())
            ))
            ad.set(z)
            val w: String = (String.format(
                AppContext.context.resources.getString(R.string.vote_percentage),
                (percentOf(b, total).toString())
            ))
            e.set(w)
            val p: String = (String.format(
                AppContext.context.resources.getString(R.string.vote_percentage),
                (percentOf(c, total).toString())
            ))
            f.set(p)
        }
        // Assigned last, so the layout binds to fields that are already filled.
        binding.viewModel = this@MatchDetailsInfoFragment.matchVoteViewModel
    }

    /** The match shown, as the vote handlers read it. */
    fun getMatchItemViewModel(): MatchDetailsResponseDTO = viewModel.matchDetails

    /**
     * Lets other code show a vote response directly, without a new fetch.
     */
    fun showVotes(match: Match?, dto: MatchVoteResponseDTO) = bindVotes(match, dto)

    /** An odds row tapped (OddsClickListener): the bookmaker's page. */
    fun onOddsClicked(odds: OddsItem?) = openBookmaker(odds)

    /** After a vote: the match's votes again, now with the user's. */
    fun showContent() = bindVotes()

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun recordOdds(item: OddsItem?) = trackOddsSelected(item)

        @JvmStatic
        fun trackOddsSelected(item: OddsItem?) {
            // Logs match_odds_selected. A missing matchId or bookmaker name is sent as null, but a
            // missing id is sent as the text "null".
            val bundle = Bundle()
            bundle.putString("match_id", item?.matchId?.toString())
            bundle.putString("odds_id", item?.id.toString())
            bundle.putString("bookmaker_name", item?.bookmaker?.name)
            TrackingHelper.logFirebaseEvent(bundle, "match_odds_selected")
        }
    }

}
