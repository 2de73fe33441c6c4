/*
 * The interface declares no methods, only its nested State enum.
 */
package dk.zenmero.matchdetails

/** The app bar states that app.matchdetails.formation.AppBarStateListener reports. */
interface AppBarStateChangeListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }
}
