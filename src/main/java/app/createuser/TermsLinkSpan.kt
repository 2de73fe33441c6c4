/*
 * A clickable text span that logs a terms-read event and opens the terms link in an external
 * viewer. It draws underlined in the primary text color.
 */
package app.createuser

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import dk.zenmero.R
import dk.zenmero.createuser.CreateUserBottomDialogFragment
import tracking.TrackingHelper

class TermsLinkSpan(private val fragment: CreateUserBottomDialogFragment) : ClickableSpan() {
    override fun onClick(textView: View) {
        TrackingHelper.logFirebaseEvent(
            null,
            "sign_up_terms_read"
        )
        fragment.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(fragment.getString(R.string.terms_link))
            )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // The color is applied only while the fragment is attached to a context; otherwise the
        // default link color set by super stays.
        fragment.context?.let { ds.color = ContextCompat.getColor(it, R.color.text_primary) }
    }
}
