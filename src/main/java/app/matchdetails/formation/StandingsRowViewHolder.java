/*
 * RecyclerView view holder that uses an IncidentItemBinding3 root as its item view and keeps the
 * binding to reach its views.
 */
package app.matchdetails.formation;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IncidentItemBinding3;

public final class StandingsRowViewHolder extends RecyclerView.ViewHolder {
    public final IncidentItemBinding3 binding;

    public StandingsRowViewHolder(IncidentItemBinding3 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
