/*
 * Shows a bottom sheet of settings for one favourite, which it gets from navigation args along
 * with a listener and a show-remove flag. It fills in default push preferences when none exist,
 * keeps a snapshot of them, and wires three switches to news, results and videos. Each switch
 * change is written into args.favorite and may be forced back on. It is reported to the listener's
 * favoriteSaved only when it differs from the snapshot. The remove button reports
 * favoriteRemovedFromFavorites and then closes the sheet.
 */
package dk.zenmero.favoritesconfiguration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.binding.FavoriteItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.zenmero.R
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.favorites.FavoriteListener
import dk.zenmero.networking.PushPreferencesDTO
import app.sellanix.FavoritesItemSettingsDialogArgs

class FavoritesItemSettingsDialogFragment : BottomSheetDialogFragment() {
    private val args : FavoritesItemSettingsDialogArgs by navArgs()
    private lateinit var binding: FavoriteItemBinding
    /**
     * May be null. Switch changes are then still written into args.favorite, but nothing is
     * reported.
     */
    private var listener: FavoriteListener? = null
    private var pushPreferences : PushPreferencesDTO? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        listener = args.favoriteListener
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottom_sheet_dialog_favorite_item_settings, container, false)
        // Defaults apply when the favourite has no preferences: news on, and videos, results and
        // live off. The favourite from the args is changed in place.
        if(args.favorite.pushPreferences == null) {
            args.favorite.pushPreferences = PushPreferencesDTO(news = true, videos = false, results = false, live = false)
        }
        binding.favorite = args.favorite
        with(binding.favorite) {
            // Copy of the preferences as last reported, starting from the values before any edit.
            // Each switch compares against it to decide whether to report a change.
            this@FavoritesItemSettingsDialogFragment.pushPreferences = PushPreferencesDTO(
                this?.pushPreferences?.news, this?.pushPreferences?.videos, this?.pushPreferences?.results, this?.pushPreferences?.live)
        }
        binding.isSelected = args.showRemove
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty listener makes the frame clickable, so it consumes taps instead of passing them
        // to views behind it.
        binding.favoriteFrame.setOnClickListener { }

        when {
            // Teams get avatar_club and tournaments avatar_liga. Any other item falls back to
            // avatar_club.
            binding.favorite?.item == ObjectTypeEnum.TEAM.value -> {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avatar_club))
            }
            binding.favorite?.item == ObjectTypeEnum.TOURNAMENT.value -> {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avatar_liga))
            }
            else -> {
                binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avatar_club))
            }
        }


        binding.notifyToggleState.button.setOnClickListener { }

        binding.favoriteToggle.button.setOnClickListener {
            listener?.favoriteRemovedFromFavorites(args.favorite)
            this.dismiss()
        }


        // Trace: news is on, results is off, and the user turns news off. news becomes false, but
        // results is off, so news goes back to true and the switch is re-checked. That setter
        // calls this listener again with isChecked true. The preferences now match the snapshot,
        // so neither call reports anything.
        binding.notifySwitch.setOnCheckedChangeListener { _, isChecked ->

            args.favorite.pushPreferences?.news = isChecked

            // The two conditions together mean "unchecked while notifyToggle is off". In that case
            // news is set back to true in the model and the switch is re-checked.
            val isNorChecked = !isChecked && !binding.notifyToggle.isChecked && !binding.favoriteSwitch.isChecked
            val isOnlyNotChecked = !isChecked && !binding.notifyToggle.isChecked && binding.favoriteSwitch.isChecked

            if(isNorChecked || isOnlyNotChecked){
                args.favorite.pushPreferences?.news = true
                binding.notifySwitch.isChecked = true
            }
            // Reports only when the preferences differ from the snapshot. The snapshot is then
            // refreshed to the reported values.
            if (args.favorite.pushPreferences != pushPreferences)
            {
                listener?.favoriteSaved(args.favorite)
                pushPreferences = args.favorite.pushPreferences?.copy()
            }
        }
        // Same pattern for results: it cannot be turned off while the news switch is off, whatever
        // videos is set to.
        binding.notifyToggle.setOnCheckedChangeListener { _, isChecked ->

            args.favorite.pushPreferences?.results = isChecked

            val isNorChecked = !isChecked && !binding.notifySwitch.isChecked && !binding.favoriteSwitch.isChecked
            val isOnlyNotChecked = !isChecked && !binding.notifySwitch.isChecked && binding.favoriteSwitch.isChecked

            if(isNorChecked || isOnlyNotChecked){
                args.favorite.pushPreferences?.results = true
                binding.notifyToggle.isChecked = true
            }
            if (args.favorite.pushPreferences != pushPreferences)
            {
                listener?.favoriteSaved(args.favorite)
                pushPreferences = args.favorite.pushPreferences?.copy()
            }
        }
        // Same pattern for videos, which is also tied only to the news switch. Since the
        // preferences support copy(), they are a data class, so != compares field values rather
        // than identity.
        binding.favoriteSwitch.setOnCheckedChangeListener { _, isChecked ->

            args.favorite.pushPreferences?.videos = isChecked

            val isNorChecked = !isChecked && !binding.notifySwitch.isChecked && !binding.notifyToggle.isChecked
            val isOnlyNotChecked = !isChecked && !binding.notifySwitch.isChecked && binding.notifyToggle.isChecked

            if(isNorChecked || isOnlyNotChecked){
                args.favorite.pushPreferences?.videos = true
                binding.favoriteSwitch.isChecked = true
            }
            if (args.favorite.pushPreferences != pushPreferences)
            {
                listener?.favoriteSaved(args.favorite)
                pushPreferences = args.favorite.pushPreferences?.copy()
            }
        }
    }
}
