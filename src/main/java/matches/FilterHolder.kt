/*
 * FilterHolder gives FilterClickListener access to both filter buttons through its
 * FilterCellBinding.
 */
package matches

import app.ui.binding.FilterCellBinding

internal class FilterHolder(val binding: FilterCellBinding) : MatchesViewHolder(binding.root)
