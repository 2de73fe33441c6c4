package dk.zenmero.networking

/**
 * API response DTO telling which kinds of matches are active.
 *
 * @property liveMatchesActive `true` if live matches are active.
 * @property fixtureMatchesActive `true` if fixture matches are active.
 * @property resultsMatchesActive `true` if result matches are active.
 */
data class ActiveMatchFilterResponseDTO(val liveMatchesActive: Boolean,
                                        val fixtureMatchesActive: Boolean,
                                        val resultsMatchesActive: Boolean)
