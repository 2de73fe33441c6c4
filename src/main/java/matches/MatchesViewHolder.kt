package matches

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the holders that MatchesAdapter creates, one subclass per section type.
 */
open class MatchesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
