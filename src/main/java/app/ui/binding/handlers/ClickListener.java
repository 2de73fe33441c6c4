/*
 * Forwards a view's click to its handler with the sourceId fixed at construction, so one handler
 * can tell several views apart.
 */
package app.ui.binding.handlers;

import android.view.View;

/** A view's click listener that hands the click to its binding with the view's source id. */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
