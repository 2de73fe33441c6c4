/*
 * RecyclerView view holder that uses an IncidentItemBinding root as its item view and keeps the
 * binding to reach its views.
 */
package app.matchdetails.formation;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IncidentItemBinding;

public final class OddsRowViewHolder extends RecyclerView.ViewHolder {
    public final IncidentItemBinding binding;

    public OddsRowViewHolder(IncidentItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
