package app.article;

import java.util.ArrayList;

public abstract class ItemRegistry {

    /**
     * One shared mutable list for the whole process; ArrayList is not synchronized.
     */
    public static final ArrayList items = new ArrayList();
}
