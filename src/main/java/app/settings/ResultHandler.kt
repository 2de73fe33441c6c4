/*
 * Supplies two shared function objects, onResult with id 0 and onError with id 1, usable wherever
 * an (Any) -> Unit callback is expected.
 */
package app.settings

class ResultHandler(val id: Int): (Any) -> Unit {

    override fun invoke(value: Any) {
        // Both handlers ignore their argument
        return when(id) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val onResult = ResultHandler(0)
        val onError = ResultHandler(1)
    }
}
