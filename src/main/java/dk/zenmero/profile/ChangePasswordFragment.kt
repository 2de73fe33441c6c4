/*
 * The two password fields are checked on the main thread, and only a matching pair is sent. The
 * change-password call runs through the user service on an IO thread. Its answer comes back on the
 * main thread into a LiveData that the view's lifecycle observes, which then either leaves the
 * screen or puts an error on the first field.
 */
package dk.zenmero.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.ui.binding.ChangePasswordBaseBinding
import dk.zenmero.R
import dk.zenmero.networking.PatchPasswordRequestDTO
import dk.zenmero.networking.PatchUserResponseDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import navigation.NavigationHelper

/**
 * The profile settings' change-password screen: the new password, typed twice, is sent for the
 * logged-in user; the fields show their errors as the create-user sheet's do. Back closes it.
 */
class ChangePasswordFragment : Fragment() {

    private lateinit var binding: ChangePasswordBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val password = view.findViewById<EditText>(R.id.new_password)
        val repeat = view.findViewById<EditText>(R.id.repeat_password)
        view.findViewById<View>(R.id.goBack).setOnClickListener { NavigationHelper.findNavController(this).navigateUp() }
        view.findViewById<View>(R.id.save_btn).setOnClickListener {
            // The checks run in order and stop at the first failure: an empty password, then an
            // empty repeat, then a mismatch; each sets one field's error and sends nothing.
            if (password.text.isEmpty()) {
                password.error = getString(R.string.password_validation_error_text)
            } else if (repeat.text.isEmpty()) {
                repeat.error = getString(R.string.repeat_password_validation_error_text)
            } else if (password.text.toString() != repeat.text.toString()) {
                // The mismatch error goes on the repeat field; for example, "abc" and "abd" are
                // both filled in but differ, so only repeat shows it.
                repeat.error = getString(R.string.password_match_validation_error_text)
            } else {
                save(PatchPasswordRequestDTO(password.text.toString(), repeat.text.toString()), password)
            }
        }
    }

    /** Sends the new password; a refusal shows on the password field, a success closes the screen. */
    private fun save(request: PatchPasswordRequestDTO, field: EditText) {
        // A new LiveData for each tap carries that call's one answer, or null when the call
        // failed, from the Rx callback to the observer below.
        val result = MutableLiveData<PatchUserResponseDTO?>()
        // The call runs on the IO scheduler and delivers on the main thread, where setting a
        // LiveData's value is allowed.
        RetrofitServiceProvider.userAndForumService.changePassword(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.value = it }, { result.value = null })
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a late answer
        // never touches a destroyed view.
        result.observe(viewLifecycleOwner) { response ->
            if (response != null && response.errors.isNullOrEmpty()) {
                NavigationHelper.findNavController(this).navigateUp()
            } else {
                // A failed call (null) and an answer that carries errors both end here: the first
                // server message shows, or else the generic text.
                field.error = response?.errors?.firstOrNull()?.message ?: getString(R.string.generic_error_message)
            }
        }
    }
}
