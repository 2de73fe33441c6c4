/*
 * Shows a full-screen WebView page with a button that navigates to the full-screen container
 * screen. onCreateView inflates the layout, enables JavaScript and DOM storage, hands link
 * handling to ContentWebViewClient and starts WebViewScriptInjector in a coroutine on
 * AppScopes.scope. Each time the fragment resumes, it publishes its WebView to the hosting
 * MainActivity, which must therefore be the host.
 */
package dk.zenmero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import app.ui.binding.WebBinding as FragmentFullscreenWebviewBinding
import app.ui2.ContentWebViewClient

import kotlinx.coroutines.launch

import account.LoginScope as AppScopes
import app.ui2.FullScreenWebViewFragmentArgs
import webview.FullScreenWebViewViewModel
import app.ui2.WebViewScriptInjector

class FullScreenWebViewFragment : Fragment() {

    lateinit var binding: FragmentFullscreenWebviewBinding
    val fullScreenViewModel: FullScreenWebViewFragmentArgs by navArgs()
    val webViewModel: FullScreenWebViewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and without attaching; the fragment manager adds the returned
        // root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fullscreen_webview, null, false)

        binding.button.setOnClickListener { v: View ->
            Navigation.findNavController(v)
                .navigate(R.id.action_fullscreen_webview_to_fullscreen_containerFragment)
        }
        val webView = binding.webview
        // Both settings are in place before the client is set and the injector coroutine starts.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // Links to articles and matches open their screens in the app, other links the browser
        webView.webViewClient = ContentWebViewClient(this, 0)

        // The page loads with the consent bridge (the user's consent session) once the consent core is ready
        AppScopes.scope.launch {
            WebViewScriptInjector(webView, this@FullScreenWebViewFragment).inject()
        }

        return binding.root
    }

    override fun onPause() {
        // The cast throws ClassCastException unless the fragment is hosted by MainActivity.
        val mainActivity = activity as MainActivity
        super.onPause()
    }

    override fun onResume() {
        // Runs after super.onResume, so MainActivity's webView reference points at this fragment's
        // view each time the fragment returns to the foreground.
        super.onResume()
        (activity as MainActivity).webView = binding.webview
    }

}
