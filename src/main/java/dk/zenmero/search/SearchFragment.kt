/*
 * Runs the search screen, whose behaviour depends on which screen opened it. onCreateView sets the
 * view model's type filter and prompt text from the navigation flags and gives it this fragment
 * and its context. Typed text then goes to the view model through afterTextChanged, and the list
 * starts with an empty ResultsAdapter. The keyboard is raised once the view exists and lowered on
 * stop. Inside the favorites flow, a tapped result becomes a Favorite handed to the next
 * destination; otherwise it opens a team or tournament screen.
 */
package dk.zenmero.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.ActionGlobalClubGraph
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.SearchResult
import app.ui.binding.SearchBinding2
import app.search.ActionSearchToSellaNix
import app.search.ActionSearchToTableDetails
import app.search.ResultsAdapter
import app.search.SearchFragmentArgs
import app.search.SearchFragmentViewModel
import app.ui2.EmptyViewModel as UserViewModel

class SearchFragment: Fragment() {

    lateinit var binding: SearchBinding2
    lateinit var viewModel: SearchFragmentViewModel
    lateinit var searchAdapter: ResultsAdapter
    private val args: SearchFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_search,
                container,
                false
        )

        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(SearchFragmentViewModel::class.java)

        val activity = requireActivity()
        val userViewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[UserViewModel::class.java]


        binding.viewModel = viewModel
        // The flags are checked in order and the first true one wins. With none set, team and
        // tournament results are searched under a fixed prompt.
        when {
            args.searchFromTournaments -> {
                viewModel.query = "tournament"
                viewModel.pendingQuery = this.getString(R.string.favorite_search_title_tournament)
            }
            args.searchFromMatches -> {
                viewModel.query = "team,tournament"
                viewModel.pendingQuery = this.getString(R.string.matches_search_title)
            }
            args.searchFromFavorites -> {
                viewModel.query = "team,tournament"
                viewModel.pendingQuery = this.getString(R.string.favorite_search_title)
            }
            else -> {
                viewModel.query = "team,tournament"
                viewModel.pendingQuery = "Søg"
            }
        }
        // These fields are set again on every onCreateView, so they refer to the current fragment
        // and context rather than an earlier one.
        viewModel.fragment = this
        viewModel.context = requireContext()
        viewModel.resultsFragment = this
        viewModel.detailsFragment = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Hiding the bottom bar here as well as in onViewCreated covers returning to this screen.
        // The cast requires the host activity to be MainActivity.
        if (args.searchFromFavorites) {
            (activity as MainActivity).binding?.bottomNav?.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        val imm = binding.searchEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closing the keyboard on stop keeps it from staying open over the next screen.
        imm.hideSoftInputFromWindow(binding.searchEt.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args.searchFromFavorites) {
            (activity as MainActivity).binding?.bottomNav?.visibility = View.GONE
        }

        // Every text change, including clearing the field, is forwarded to the view model.
        binding.searchEt.addTextChangedListener {
            viewModel.afterTextChanged(it)
        }

        // The adapter starts with an empty list and is given this fragment.
        searchAdapter = ResultsAdapter(ArrayList(), this)

        val manager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = searchAdapter


        // open keyboard
        binding.searchEt.requestFocus()
        val imm = binding.searchEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, after focus has been moved to
        // the field.
        imm.showSoftInput(binding.searchEt, InputMethodManager.SHOW_IMPLICIT)
    }

    fun onResultSelected(searchResult: SearchResult) {
        if (args.searchFromFavorites) {

            // The fourth Favorite argument is left null, and the other values come straight from
            // the result.
            val favorite = Favorite(searchResult.imageName, searchResult.name, searchResult.id,
                    null, searchResult.type)

            findNavController().navigate(ActionSearchToSellaNix(favorite))
        } else {
            val objectType: String? = searchResult.type
            when {
                objectType == ObjectTypeEnum.TEAM.value -> {
                    // A null id or name is replaced by an empty string before navigating.
                    // "match_search" is passed as a fixed value together with the result's colour.
                    findNavController().navigate(ActionGlobalClubGraph((searchResult.id
                            ?: "").toString(),
                            (searchResult.name
                                    ?: "").toString(), "match_search", searchResult.color))
                }
                objectType == ObjectTypeEnum.TOURNAMENT.value -> {
                    // A tournament without an id navigates with 0, and one without a name
                    // navigates with an empty string. Results of any other type are ignored.
                    findNavController().navigate(ActionSearchToTableDetails(searchResult.id
                            ?: 0, searchResult.name
                            ?: ""))
                }
            }
        }
    }
}
