/*
 * RecyclerView view holder that uses an IncidentItemBinding2 root as its item view and keeps the
 * binding to reach its views.
 */
package app.matchdetails.formation;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IncidentItemBinding2;

public final class LineupRowViewHolder extends RecyclerView.ViewHolder {
    public final IncidentItemBinding2 binding;

    public LineupRowViewHolder(IncidentItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
