/*
 * List item recording a selected id beside an observable holder for the selection, with the item
 * type passed to ArticleListItem.
 */
package app.article;

import androidx.databinding.ObservableField;

public final class TournamentSelectionState extends ArticleListItem {
    public final int selectedId;
    public final ObservableField selectedIdState;

    public TournamentSelectionState(int type, int selectedId, ObservableField selectedIdState) {
        super(type);
        this.selectedId = selectedId;
        this.selectedIdState = selectedIdState;
    }
}
