// Stand-in for the consent SDK (com.usercentrics.sdk.ui.components): the first layer's buttons that
// its controller hands to the consent presenter.
package com.usercentrics.sdk.ui.components

enum class UCButtonType { ACCEPT_ALL, DENY_ALL, MORE }
