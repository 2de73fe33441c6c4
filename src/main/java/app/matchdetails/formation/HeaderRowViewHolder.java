/*
 * RecyclerView view holder that uses an IncidentBinding's root as its item view and keeps the
 * binding to reach its views.
 */
package app.matchdetails.formation;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IncidentBinding;

public final class HeaderRowViewHolder extends RecyclerView.ViewHolder {
    public final IncidentBinding binding;

    public HeaderRowViewHolder(IncidentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
