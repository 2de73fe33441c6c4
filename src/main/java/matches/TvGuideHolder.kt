/*
 * TvGuideHolder is a matches list view holder that exposes a ProgressItemBinding to the adapter.
 */
package matches

import app.ui.binding.ProgressItemBinding

internal class TvGuideHolder internal constructor(val binding: ProgressItemBinding) :
    MatchesViewHolder(binding.root)
