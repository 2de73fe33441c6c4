/*
 * LiveHolder is a matches list view holder that wraps a ProgressItemBinding for the adapter.
 */
package matches

import app.ui.binding.ProgressItemBinding

class LiveHolder constructor(val binding: ProgressItemBinding) :
    MatchesViewHolder(binding.root)
