/*
 * An alias only renames, so a value passes between the two names with no conversion.
 */
package dk.zenmero.networking

import dk.zenmero.favorites.Favorite

// Names that the code gives the same classes under.
typealias FeatureTournamentResponse = FeaturedTournamentsResponseDTO
typealias SaveFavoritesResultDTO = SaveFavoritesResponseDTO
typealias FavoritesResultDTO = Favorite
typealias Season = StandingSeason
