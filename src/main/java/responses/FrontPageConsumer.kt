/*
 * Receives each front page response, alerts its errors when asked, then always publishes the
 * converted page.
 */
package responses

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.featured.FrontPage
import dk.zenmero.networking.FrontPageResponseDTO
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands a front page response on to [data] as a FrontPage. A response with errors is shown as an
 * alert when [showErrors] is set, and is passed on all the same.
 */
class FrontPageConsumer(
    private val data: MutableLiveData<FrontPage>,
    private val kind: Int,
    private val context: Context,
    private val showErrors: Boolean
) : Consumer<FrontPageResponseDTO> {
    override fun accept(response: FrontPageResponseDTO) {
        // A null error list and an empty one both count as no errors.
        if (showErrors && !response.errors.isNullOrEmpty()) {
            response.showErrors(context)
        }
        // setValue must run on the main thread, so the stream must deliver there.
        data.setValue(FrontPage.of(response))
    }
}
