package app.core2

/**
 * A state of an item list: loading or loaded.
 */
interface ItemsState
