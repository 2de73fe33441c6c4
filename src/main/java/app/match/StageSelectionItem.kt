/*
 * STAGE_ARG_KEY is const, so every use compiles to the literal itself.
 */
package app.match

/** The statistics sheet's argument key for the statistics kind (its nav argument "type"). */
class StageSelectionItem {
    companion object {
        const val STAGE_ARG_KEY = "type"
    }
}
