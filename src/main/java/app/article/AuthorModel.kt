/*
 * Puts the twitter and picture values into the role and imageUrl fields that the card reads.
 */
package app.article

/** An author card: the author's name, role line (the Twitter handle) and picture. */
class AuthorModel(name: String, twitterValue: String, pictureValue: String) {
    @JvmField val name: String = name
    @JvmField val role: String = twitterValue
    @JvmField val imageUrl: String = pictureValue
}
