package app.core2

/** How a banner layer is opened: animated or at once. */
class LayerConfig(val animated: Boolean)
