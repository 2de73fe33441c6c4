/*
 * Pairs an optional CCPA toggle value with an optional tab index.
 */
package app.popup

data class SecondLayerInitialState(
    val ccpaToggleValue: Boolean?,
    val tabIndex: Int?
)
