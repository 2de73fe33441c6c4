/*
 * Themed FrameLayout wrapping one inner FrameLayout that animates its child changes through a
 * LayoutTransition. The inner layout is built in the constructor and kept in contentLayout.
 * applyBackground later colors it and stretches it to fill this view.
 */
package app.popup;

import android.animation.LayoutTransition;
import android.content.Context;
import android.widget.FrameLayout;

import com.usercentrics.sdk.ui.theme.ConsentTheme;

import androidx.appcompat.view.ContextThemeWrapper;

public final class BackgroundContainerView extends FrameLayout {
    public final ConsentTheme config;
    public final ContextThemeWrapper host;
    public final FrameLayout contentLayout;

    public BackgroundContainerView(Context context, ConsentTheme consentTheme, ContextThemeWrapper themedContext) {
        super(themedContext);
        this.config = consentTheme;
        this.host = themedContext;
        FrameLayout frameLayout = new FrameLayout(themedContext);
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.enableTransitionType(7);
        frameLayout.setLayoutTransition(layoutTransition);
        addView(frameLayout);
        this.contentLayout = frameLayout;
    }

    public final void applyBackground(Integer num) {
        FrameLayout frameLayout = this.contentLayout;
        // A null color leaves the inner layout's current background in place.
        if (num != null) {
            frameLayout.setBackgroundColor(num.intValue());
        }
        setTag(Integer.valueOf(-1));
        // -1 is MATCH_PARENT, so the inner layout fills both the width and the height.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    }
}
