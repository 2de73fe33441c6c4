/*
 * Shows the create-user form as a fully expanded bottom sheet. onCreateDialog sizes the sheet,
 * onCreateView inflates the data-bound layout and hands it createUserViewModel, and onViewCreated
 * records a show_page event, wires the click targets, turns part of the terms text into a link and
 * masks the two password rows. The consent switch gates submission: the header button stays
 * unclickable, and the view model's submit flag follows the switch.
 * navigateToFavoritesConfiguration then moves on to the favourites setup screen.
 */
package dk.zenmero.createuser

import tracking.TrackingHelper as Tracker
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.binding.ConsentSettingsBinding
import com.gemius.sdk.audience.BaseEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.media.DateUtils2
import dk.zenmero.R
import dk.zenmero.tracking.TrackingEvents
import app.createuser.ActionCreateUserDialogToFavoritesConfigurationFragment
import app.createuser.CreateUserClickListener
import app.createuser.CreateUserViewModel
import app.createuser.TermsLinkSpan
import navigation.NavigationHelper
import user.UserViewModel

class CreateUserBottomDialogFragment : BottomSheetDialogFragment() {
    val createUserViewModel: CreateUserViewModel by viewModels()
    lateinit var binding: ConsentSettingsBinding

    private val userViewModel: UserViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With no context attached the sheet keeps its default height; the top margin dimension is
        // truncated to whole pixels.
        context?.let { DateUtils2.setFullExpandedBottomSheet(it, dialog as BottomSheetDialog, resources.getDimension(R.dimen.bottom_dialog_top_margin).toInt()) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.bottom_sheet_dialog_create_user, container, false
        )
        binding.viewModel = createUserViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = R.style.RightToLeftDialogAnimation

        Tracker.trackEvent(
            TrackingEvents.show_page,
            mapOf(Pair("Page_type", "creating_user_profile"))
        )

        with(binding) {
            // All three click targets share one listener class, told apart by its integer code.
            rowTwo.linearLayout.setOnClickListener(CreateUserClickListener(this@CreateUserBottomDialogFragment, 2))
            // Starts unclickable, so nothing is submitted until the consent switch is turned on.
            headerBinding.button.isClickable = false
            headerBinding.button.setOnClickListener(
                CreateUserClickListener(
                this@CreateUserBottomDialogFragment,
                1)
            )
            label.setOnClickListener(
                CreateUserClickListener(this@CreateUserBottomDialogFragment, 0)
            )

            // The marker phrase must appear in the string resource, because indexOf returns -1
            // otherwise and setSpan rejects a negative start. Both spans cover the same range,
            // from the phrase's first index to that index plus its length, with the end exclusive.
            val termsTViewString = SpannableString(getString(R.string.terms_and_conditions))

            val clickableSpan = TermsLinkSpan(this@CreateUserBottomDialogFragment)
            termsTViewString.setSpan(
                clickableSpan,
                termsTViewString.indexOf("L\u00e6s\u00a0persondatapolitikken\u00a0her"),
                termsTViewString.indexOf(
                    "L\u00e6s\u00a0persondatapolitikken\u00a0her"
                ) + "L\u00e6s\u00a0persondatapolitikken\u00a0her".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Covers the same range again and colours the linked text black.
            termsTViewString.setSpan(
                ForegroundColorSpan(Color.BLACK),
                termsTViewString.indexOf(
                    "L\u00e6s\u00a0persondatapolitikken\u00a0her"
                ),
                termsTViewString.indexOf(
                    "L\u00e6s\u00a0persondatapolitikken\u00a0her"
                ) + "L\u00e6s\u00a0persondatapolitikken\u00a0her".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            infoText.text = termsTViewString
            // Without LinkMovementMethod the click span receives no taps; a highlight colour of 0
            // is fully transparent, so a tap leaves no shaded box.
            infoText.movementMethod = LinkMovementMethod.getInstance()
            infoText.highlightColor = 0


            // Asks the parent not to intercept, so the sheet does not take over drags that start
            // on the text; returning false still lets the TextView handle the touch, including
            // link taps.
            infoText.setOnTouchListener { v, _ ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                return@setOnTouchListener false
            }

            consentSwitch.setOnCheckedChangeListener { _, isChecked ->
                // The binding dims the button from the view model's flag.
                createUserViewModel.isSubmitEnabled.set(isChecked)
                // Clickability follows the switch, so unchecking consent blocks the button again.
                if (isChecked)
                    headerBinding.button.isClickable = true
                else
                    headerBinding.button.isClickable = false
            }

            // Both rows mask their input as passwords.
            rowThree.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

            rowFour.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        Tracker.trackGemiusPageView("profile", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
    }

    /** The new user goes on to pick favourites (onboarding). */
    fun navigateToFavoritesConfiguration() {
        NavigationHelper.findNavController(this).navigate(ActionCreateUserDialogToFavoritesConfigurationFragment())
    }
}
