/*
 * Opens the sheet's private SharedPreferences file once for each instance.
 */
package frontpage

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences of the create-user nagging sheet: whether the consent dialog is open and when the
 * sheet was last shown.
 */
class NaggingPreferences(activity: Activity) {
    @JvmField
    val b: SharedPreferences = activity.getSharedPreferences("CreateUserNaggingSharedPrefs", Context.MODE_PRIVATE)
}
