/*
 * Lists the matches of a tournament or team picked in search. onCreateView copies the navigation
 * argument into a fragment-scoped view model before onViewCreated reads it back, so that order
 * must hold. The result type decides which parameter of buildSearchAction gets the id. The
 * returned LiveData is observed with the view lifecycle and passes each emission to showMatches.
 */
package dk.zenmero.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dk.zenmero.R
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.networking.MatchesResponseDTO
import app.ui.binding.ListBinding
import app.search.ResultsAdapter
import app.search.SearchDetailsFragmentArgs
import app.search.SearchResultViewModel

class SearchDetailsFragment: Fragment() {

    lateinit var binding: ListBinding
    lateinit var viewModel: SearchResultViewModel
    private val args: SearchDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(SearchResultViewModel::class.java)
        viewModel.selectedResult = args.searchResult


        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_search_details,
                container,
                false
        )

        binding.listState = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val objectType = viewModel.selectedResult?.type
        // Results of any other type start no request, which leaves the list empty.
        when {
            objectType == ObjectTypeEnum.TOURNAMENT.value -> {
                // The id goes in the first parameter for a tournament and in the second for a
                // team. A null id becomes the text "null" through toString.
                viewModel.buildSearchAction(viewModel.selectedResult?.id.toString()).observe(viewLifecycleOwner) { showMatches(it) }
            }
            objectType == ObjectTypeEnum.TEAM.value -> {
                viewModel.buildSearchAction(null, viewModel.selectedResult?.id.toString()).observe(viewLifecycleOwner) { showMatches(it) }
            }
        }
    }

    /**
     * Each emission replaces both the layout manager and the adapter, so the list is rebuilt
     * rather than updated.
     */
    fun showMatches(matches: MatchesResponseDTO?) {
        val manager = LinearLayoutManager(requireContext())

        binding.list.layoutManager = manager
        // no adapter when there are no matches
        binding.list.adapter = matches?.matches?.let { matchList ->
            ResultsAdapter(matchList, when {
                // The adapter mode follows the selected result's type and falls back to TEAM for
                // any other value.
                viewModel.selectedResult?.type == ObjectTypeEnum.TOURNAMENT.value -> {
                    ObjectTypeEnum.TOURNAMENT
                }
                viewModel.selectedResult?.type == ObjectTypeEnum.TEAM.value -> {
                    ObjectTypeEnum.TEAM
                }
                else ->
                    ObjectTypeEnum.TEAM
            })
        }
    }
}
