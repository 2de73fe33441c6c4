/*
 * Abstract binding holding two text views and two variables, a MatchesViewModel and a CalendarDay,
 * which subclasses set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import matches.CalendarDay;
import matches.MatchesViewModel;

public abstract class TextPairBinding extends androidx.databinding.s_2 {
    public MatchesViewModel first;
    public CalendarDay second;
    public final TextView firstText;
    public final TextView secondText;


    public TextPairBinding(DataBindingComponent component, View root, TextView tv1, TextView tv2) {
        super(1, root, component);
        this.firstText  = tv1;
        this.secondText = tv2;
    }


    /**
     * setFirst takes a CalendarDay, the type of field second, and setSecond takes a
     * MatchesViewModel, the type of field first.
     */
    public abstract void setFirst(CalendarDay cd);

    public abstract void setSecond(MatchesViewModel vm);


}
