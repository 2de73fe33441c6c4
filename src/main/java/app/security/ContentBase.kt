package app.security

/**
 * The content of a card of the consent dialog's predefined UI.
 */
abstract class ContentBase
