package app.sellanix

import android.widget.CompoundButton
import dk.zenmero.favoritesconfiguration.FavoritesItemSettingsDialogFragment

/**
 * Push-preference switch listeners in FavoritesItemSettingsDialogFragment.
 *
 * Each listener updates one flag of the fragment's updated push preferences:
 *   kind=0 → setNews(isChecked)
 *   kind=1 → setResults(isChecked)
 *   otherwise → setLive(isChecked)
 */
class PushPreferencesCheckedListener(
    val fragment: FavoritesItemSettingsDialogFragment,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Only updatedPushPreferences changes here. FavoritesItemSettingsClickListener's save branch
     * passes it to setPushPreferences. Every kind other than 0 or 1 sets live.
     */
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> fragment.updatedPushPreferences.setNews(isChecked)
            1 -> fragment.updatedPushPreferences.setResults(isChecked)
            else -> fragment.updatedPushPreferences.setLive(isChecked)
        }
    }
}
