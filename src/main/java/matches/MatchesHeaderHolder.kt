/*
 * MatchesHeaderHolder is a matches list view holder that exposes a SwitchBinding to the adapter.
 */
package matches

import app.ui.binding.SwitchBinding

internal class MatchesHeaderHolder internal constructor(val binding: SwitchBinding) :
    MatchesViewHolder(
        binding.root
    )
