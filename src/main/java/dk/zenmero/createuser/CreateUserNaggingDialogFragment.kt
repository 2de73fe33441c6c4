/*
 * Shows a bottom sheet that asks the user to create a profile, with one button to go on and one to
 * close it. The peek height comes from the same top-margin dimension that the create-user sheet
 * uses, and opening the sheet records a show_page event. Both buttons share one listener class,
 * told apart by code 1 for create and 0 for close.
 */
package dk.zenmero.createuser

import tracking.TrackingHelper as Tracker
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.DialogBinding
import app.pager.BaseBottomSheetFragment
import dk.zenmero.R
import dk.zenmero.tracking.TrackingEvents
import app.createuser.CreateUserDialogClickListener as NaggingClickListener

class CreateUserNaggingDialogFragment : BaseBottomSheetFragment() {

    private lateinit var binding: DialogBinding

    override val peekHeight: Int get() {
        return resources.getDimension(R.dimen.bottom_dialog_top_margin).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogBinding.inflate(
            inflater, null, false, container
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Tracker.trackEvent(
            TrackingEvents.show_page,
            mapOf(Pair(
                "Page_type",
                "modalstack_create_user"
            ))
        )

        // Clearing the container's background lets the layout's own shape show; with no dialog the
        // call is skipped.
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundColor(
            Color.TRANSPARENT)

        binding.createUserButton.setOnClickListener(NaggingClickListener(this, 1))
        binding.closeButton.setOnClickListener(NaggingClickListener(this, 0))
    }
}
