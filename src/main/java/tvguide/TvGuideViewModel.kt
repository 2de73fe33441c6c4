/*
 * Holds the TV guide title, read once from string resources when the view model is created.
 */
package tvguide

import androidx.lifecycle.ViewModel
import dk.zenmero.R

class TvGuideViewModel : ViewModel() {
   val title: String = dk.zenmero.AppContext.context.getString(R.string.tv_guide_title)
}
