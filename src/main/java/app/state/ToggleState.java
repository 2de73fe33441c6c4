/*
 * An on/off state that can be read, set and disposed, with a listener given as a Kotlin function.
 */
package app.state;

import kotlin.jvm.functions.Function1;

public interface ToggleState {
    void setListener(Function1 listener);
    boolean getCurrentState();
    void setCurrentState(boolean on);
    void dispose();
}
