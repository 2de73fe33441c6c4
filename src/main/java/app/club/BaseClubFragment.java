package app.club;

import androidx.fragment.app.e0_2;

import app.article.ArticleActions;

/**
 * Subclasses must bind the given article actions themselves.
 */
public abstract class BaseClubFragment extends e0_2 {
    public abstract void bindItem(ArticleActions articleActions);
}
