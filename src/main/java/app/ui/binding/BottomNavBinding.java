/*
 * Abstract data binding for a layout with a BottomNavigationView and two FrameLayout containers,
 * holding title and enabled values alongside abstract setters that concrete bindings implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends androidx.databinding.s_2 {
    public final BottomNavigationView bottomNav;
    public Boolean enabled;
    public final FrameLayout fragmentContainer;
    public final FrameLayout secondContainer;
    public String title;

    public abstract void setTitle(String str);

    public abstract void setVisible(Boolean bool);

    /**
     * View arguments arrive in a fixed order: the bottom navigation, then fragmentContainer, then
     * secondContainer.
     */
    public BottomNavBinding(androidx.databinding.d_2 dataBindingComponent, View view, BottomNavigationView bottomNavigationView, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(0, view, dataBindingComponent);
        this.bottomNav = bottomNavigationView;
        this.fragmentContainer = frameLayout;
        this.secondContainer = frameLayout2;
    }
}
