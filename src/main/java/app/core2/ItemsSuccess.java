/*
 * Success state of ItemsState that carries the loaded item list.
 */
package app.core2;

import java.util.List;

public final class ItemsSuccess implements ItemsState {
    public final List items;

    public ItemsSuccess(List items) {
        this.items = items;
    }
}
