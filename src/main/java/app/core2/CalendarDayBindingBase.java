/*
 * Holds an immutable label paired with a TabBarBinding target, as a NavigationHelper subtype with
 * no behaviour of its own.
 */
package app.core2;

import app.navigation.NavigationHelper;

public final class CalendarDayBindingBase extends NavigationHelper {
    public final String label;
    public final TabBarBinding target;

    public CalendarDayBindingBase(String label, TabBarBinding target) {
        this.label = label;
        this.target = target;
    }
}
