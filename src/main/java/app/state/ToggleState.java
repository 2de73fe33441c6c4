package app.state;

import re.l_2;

/**
 * A boolean on/off state with a listener slot and an explicit dispose.
 */
public interface ToggleState {
    void setListener(l_2 listener);
    boolean getCurrentState();
    void setCurrentState(boolean on);
    void dispose();
}
