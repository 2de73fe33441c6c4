package app.popup

/**
 * Both fields are nullable, so callers must handle an absent toggle value or tab.
 */
internal data class SecondLayerInitialState(
    val ccpaToggleValue: Boolean?,
    val tabIndex: Int?
)
