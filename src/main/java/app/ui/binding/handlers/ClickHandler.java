/*
 * Receives clicks forwarded by ClickListener, together with the integer that listener was created
 * with.
 */
package app.ui.binding.handlers;

import android.view.View;

/** A binding that handles its views' clicks; sourceId tells which view's ClickListener fired. */
public interface ClickHandler {
    void onClick(int sourceId, View view);
}
