// Stand-in for the consent SDK's layer events (com.usercentrics.sdk.ui): what a banner layer reports
// to its listener: the layer's content, the selection made on it and the banner's settings.
package com.usercentrics.sdk.ui

class LayerEvent(val content: Any?, val selection: Any?, val settings: UISettings)

class LayerSettings(val content: Any?)

class LayerState(val selection: Any?)

class UISettings
