/*
 * Handles a tap on an article tag item, with behaviour fixed by kind at construction. Kind 0
 * navigates from the adapter's host fragment: type 2 goes to the club graph, type 8 to the
 * table-details graph, and any other type goes nowhere. Every other kind acts only when the user
 * is not logged in, passing the tag id to NavigationHelper.handleTagAction for types 2 and 8.
 */
package app.article;

import android.view.View;

import app.auth.AuthStateManager;
import navigation.NavigationHelper;
import androidx.fragment.app.Fragment;
import app.ui2.ActionGlobalClubGraph;
import com.google.gson.Gson;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ArticleTagItemViewModel item;
    public final ArticleTagAdapter adapter;

    public ClickHandler(ArticleTagItemViewModel item, ArticleTagAdapter adapter, int kind) {
        this.kind = kind;
        this.item = item;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArticleTagItemViewModel tagItem = this.item;
                String title = tagItem.title;
                int type = tagItem.type;
                Integer id = tagItem.id;
                if (type != 2) {
                    if (type == 8) {
                        ArticleActions actions = this.adapter.actions;
                        // A null id becomes tournament 0 rather than failing on unboxing.
                        int tournamentId = id != null ? id.intValue() : 0;
                        actions.getClass();
                        NavToTableDetailsGraph directions = new NavToTableDetailsGraph(tournamentId, title);
                        NavigationHelper.findNavController((Fragment) actions.host).navigate(directions);
                        return;
                    }
                    return;
                }
                ArticleActions actions = this.adapter.actions;
                // String.valueOf on a null id yields the text "null", not null.
                String valueOf = String.valueOf(id);
                actions.getClass();
                NavigationHelper.findNavController((Fragment) actions.host).navigate(new ActionGlobalClubGraph(valueOf, title, "article", tagItem.tagData));
                return;
            default:
                Gson gson = AuthStateManager.gson;
                if (AuthStateManager.INSTANCE.isLoggedIn()) {
                    return;
                }
                ArticleTagItemViewModel clickedItem = this.item;
                int itemType = clickedItem.type;
                Integer itemId = clickedItem.id;
                if (itemType != 2) {
                    if (itemType == 8) {
                        // Type 8 passes the id in the first slot with mode 2, while type 2 below
                        // passes it in the second slot with mode 1.
                        NavigationHelper.handleTagAction(this.adapter.actions, itemId, null, 2);
                        return;
                    }
                    return;
                }
                NavigationHelper.handleTagAction(this.adapter.actions, null, itemId, 1);
                return;
        }
    }
}
