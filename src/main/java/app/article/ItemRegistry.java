package app.article;

import java.util.ArrayList;

public abstract class ItemRegistry {

    /**
     * One shared mutable list for the whole process; ArrayList is not synchronized.
     */
    public static final ArrayList items = new ArrayList();

    /** The same list as the open article pagers (ArticleFragment adds itself while it exists). */
    public static final ArrayList<dk.zenmero.article.ArticleFragment> fragments = items;
}
