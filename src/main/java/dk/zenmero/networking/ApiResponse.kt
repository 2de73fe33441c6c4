package dk.zenmero.networking

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.gson.annotations.SerializedName

open class ApiResponse(
    @SerializedName("api") val api: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("errors") var errors: List<ErrorsItem>? = null
) {

    //Render the first error with a code below 1000 as an alert dialog;
    //a null error or a null code ends the search
    fun showErrors(context: Context) {

        // The return exits showErrors itself. A null item or code therefore stops the method with
        // no dialog, even if later errors qualify. A null or empty list also shows nothing.
        errors?.firstOrNull { (it?.code ?: return) < 1000 }.let {
            it?.let { errorsItem ->
                val alertDialog = AlertDialog.Builder(context).create()
                alertDialog.setTitle(errorsItem.code.toString())
                alertDialog.setMessage(errorsItem.message)
                // The button only dismisses the dialog and triggers no other action.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ ->
                    alertDialog.dismiss()
                }
                alertDialog.show()
            }
        }
    }
}
