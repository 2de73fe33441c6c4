package app.sellanix

import android.view.View
import dk.zenmero.favoritesconfiguration.FavoritesItemSettingsDialogFragment

/**
 * Click listeners for FavoritesItemSettingsDialogFragment.
 *
 * kinds:
 *   0 — closes the dialog
 *   1 — reports the favorite as removed, then closes the dialog
 *   otherwise — stores the updated push preferences on the favorite, reports it as saved,
 *               then closes the dialog
 */
class FavoritesItemSettingsClickListener(
    val fragment: FavoritesItemSettingsDialogFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Close
                o5.a_2.k(fragment).n()
            }
            1 -> {
                // Notify listener that the favorite was removed, then close
                val favorite = fragment.binding.favorite
                // The listener is told only when both the favorite and the listener are set. The
                // dialog closes in every case.
                if (favorite != null) {
                    val listener = fragment.listener
                    if (listener != null) {
                        listener.favoriteRemovedFromFavorites(favorite)
                    }
                }
                o5.a_2.k(fragment).n()
            }
            else -> {
                // Apply push preferences, notify listener, then close
                val favorite = fragment.binding.favorite
                if (favorite != null) {
                    // The preferences are written onto the favorite before favoriteSaved, so the
                    // listener receives the updated favorite.
                    favorite.setPushPreferences(fragment.updatedPushPreferences)
                }
                // If the favorite is null, nothing is saved, but the dialog still closes.
                val savedFavorite = fragment.binding.favorite
                if (savedFavorite != null) {
                    val listener = fragment.listener
                    if (listener != null) {
                        listener.favoriteSaved(savedFavorite)
                    }
                }
                o5.a_2.k(fragment).n()
            }
        }
    }
}
