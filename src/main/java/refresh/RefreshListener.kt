package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The pull-to-refresh listener of a screen. */
typealias RefreshListener = SwipeRefreshLayout.OnRefreshListener
