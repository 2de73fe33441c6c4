/*
 * A ViewModel that holds counts by id in insertion order, where getCount reads 0 for an id with no
 * entry.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class CounterViewModel extends ViewModel {

    public final LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();

    public int getCount(String barid) {
        Integer count = (Integer) counts.get(barid);
        return count != null ? count : 0;
    }

}
