/*
 * AdHolder is a matches list view holder that exposes its CreateUserButtonBinding to the adapter.
 */
package matches

import app.ui.binding.CreateUserButtonBinding

class AdHolder internal constructor(internal val binding: CreateUserButtonBinding) :
    MatchesViewHolder(binding.root)
