/*
 * The lowercase constant names are the logged event names, so renaming a constant renames its
 * event.
 */
package dk.zenmero.tracking

/** Analytics events; TrackingHelper.trackEvent logs each under its constant's name. */
enum class TrackingEvents {
    close_creating_user,
    matches_frontpage,
    matches_livescore,
    matches_tvguide,
    show_page,
    start_creating_user
}
