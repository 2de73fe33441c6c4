package navigation

/** One destination of a deep link's back stack (androidx.lifecycle.e1_2 builds the deep link). */
class DeepLinkTarget(val destinationId: Int)
