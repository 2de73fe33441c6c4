package webview

import androidx.lifecycle.ViewModel

/** The full-screen web page's view model; the page keeps no state in it beyond its lifetime. */
class FullScreenWebViewViewModel : ViewModel()
