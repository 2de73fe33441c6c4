/*
 * Loading state of ItemsState that carries an item list while loading.
 */
package app.core2;

import java.util.List;

public final class ItemsLoading implements ItemsState {
    public final List items;

    public ItemsLoading(List items) {
        this.items = items;
    }
}
