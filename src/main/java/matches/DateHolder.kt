/*
 * DateHolder is a matches list view holder that exposes an AdContainerBinding to the adapter.
 */
package matches

import app.ui.binding.AdContainerBinding

class DateHolder constructor(val binding: AdContainerBinding) :
    MatchesViewHolder(binding.root)
