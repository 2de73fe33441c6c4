/*
 * Abstract fragment base whose subclasses must accept an ArticleActions through bindItem.
 */
package app.club;

import androidx.fragment.app.Fragment;

import app.article.ArticleActions;

public abstract class BaseClubFragment extends Fragment {
    public abstract void bindItem(ArticleActions articleActions);
}
