/*
 * Bottom sheet dialog that inflates the favorite-edit layout and reads a FavoriteViewModel passed
 * as a Serializable argument under "FAVORITE_ITEM_BUNDLE". All setup happens in onCreateView: the
 * binding, the argument cast and a UserViewModel taken from the activity scope, which is shared
 * with other fragments of that activity.
 */
package dk.zenmero.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.zenmero.R
import app.ui.binding.RemovableRowBinding as BottomSheetDialogFavoriteItemEditBinding
import user.UserViewModel

class FavoritesItemEditDialogFragment : BottomSheetDialogFragment() {
    private var binding: BottomSheetDialogFavoriteItemEditBinding? = null
    private lateinit var userViewModel: UserViewModel

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var viewModel: FavoriteViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottom_sheet_dialog_favorite_item_edit,
            group,
            false
        )

        // requireArguments throws if no arguments were set, and the cast below throws if the entry
        // is missing or of another type.
        val data = requireArguments().getSerializable("FAVORITE_ITEM_BUNDLE")

        viewModel = data as FavoriteViewModel

        userViewModel = ViewModelProvider(requireActivity()).get()

        return (binding as BottomSheetDialogFavoriteItemEditBinding).root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }
}
