/*
 * The first load's error and a later load's error are separate values.
 */
package dk.zenmero.news

/** The load state of a paged article list (news pages, article search, club news). */
enum class State {
    INITIAL_LOAD,
    LOADING,
    EMPTY,
    ERROR,
    INITIAL_LOAD_ERROR,
    LOADING_ERROR
}
