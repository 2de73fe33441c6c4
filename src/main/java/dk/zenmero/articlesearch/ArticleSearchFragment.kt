/*
 * Shows an article search screen whose layout is data-bound to a fragment-scoped MainViewModel.
 * onCreateView inflates the binding and installs a navigation handler on the view model, and
 * onViewCreated wires up the text field, the list adapter and the observers. Both onViewCreated
 * and onStop read the binding, so onCreateView must have set it first. Typed text flows to the
 * view model, and the filtered results come back mapped to adapter state. Click events from the
 * view model are routed through the installed handler, which navigates away only for an article.
 * The keyboard is raised when the view is created and hidden again on stop.
 */
package dk.zenmero.articlesearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchBinding as FragmentArticleSearchBinding
import dk.zenmero.R
import app.ui3.ArticleSearchAdapter
import app.ui3.ArticleSearchCallback
import app.ui3.MainViewModel
import app.ui3.toState
import user.UserViewModel

class ArticleSearchFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentArticleSearchBinding

    val viewModel: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_article_search,
            container,
            false
        )

        binding.viewModel = viewModel

        // A new handler replaces the view model's handler each time the view is created, so
        // navigation goes through this fragment's NavController.
        viewModel.handler = object : NavigationApi {
            override fun navigateToAppStateItem(item: LinkableItem) {
                // no op (already on search)
            }

            override fun navigateToArticle(articleId: String) {
                val action = ArticleSearchFragmentDirections.actionArticleSearchToArticle()
                // The article id is set on the generated action object and travels with it as its
                // argument when navigate runs.
                action.articleId = articleId
                findNavController().navigate(action)
            }

            override fun navigateToArticleSearch() {
                // no op (already on search)
            }

            override fun navigateBack() {
                // Going back from search clears the term; this handler does not pop the screen.
                viewModel.resetSearchTerm()
            }
        }

        val authViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)

        return binding.root
    }


    override fun onStop() {
        super.onStop()

        //Hide keyboard on stop
        val view: View = binding.searchEt
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every text change and passes the whole current text, not just the changed part.
        binding.searchEt.addTextChangedListener { input ->
            viewModel.searchTermChanged(input.toString())
        }

        val adapter = ArticleSearchAdapter(findNavController())

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }

        // Focus is taken before the keyboard is requested, because showSoftInput only opens the
        // keyboard for a focused view.
        binding.searchEt.requestFocus()

        with(binding.searchEt) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 1)
        }

        //Handle click on article
        viewModel.fragmentCallback.observe(
            viewLifecycleOwner,
            Observer { navigationCallback ->
                navigationCallback.route(viewModel.handler)
            }
        )

        // Results are mapped to adapter state and observed with the view lifecycle as owner, so
        // this observer follows this view's lifecycle.
        viewModel.filter.data
            .map { it.toState() }
            .observe(
                viewLifecycleOwner,
                Observer { state ->
                    adapter.submitList(state)
                }
            )
        viewModel.filter.state.observe(viewLifecycleOwner, Observer(ArticleSearchCallback(this, 1)))
    }
}
