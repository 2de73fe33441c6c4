/*
 * ViewModel holding one observable count, starting at 0, for data binding to watch.
 */
package app.article;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public final class CounterViewModel extends ViewModel {
    public final ObservableField count;

    public CounterViewModel() {
        ObservableField field = new ObservableField(Integer.valueOf(0));
        this.count = field;
    }
}
