package images

/** The consent registry's image loader, handed to the consent service. */
class ImageLoader
