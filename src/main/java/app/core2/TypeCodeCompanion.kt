package app.core2

/**
 * The companion of [TypeCode].
 */
class TypeCodeCompanion
