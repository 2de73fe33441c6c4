/*
 * Holds the views of a tabbed screen: a LinearLayout container, a logo ImageView, a ViewPager2
 * paired with a TabLayout, and two included bindings, a LoadingButtonBinding and a
 * ButtonTextBinding. It declares no variables or setters and passes 2 as the first s_2 constructor
 * argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.d_2;
import androidx.databinding.s_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends s_2 {
    public static final int NO_INCLUDE_ID = 0;

    public final LinearLayout tabContainer;
    public final ImageView logo;
    public final LoadingButtonBinding headerInclude;
    public final ButtonTextBinding footerInclude;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public TabsBinding(d_2 component, View view, LinearLayout tabContainer,
            ImageView logo, LoadingButtonBinding headerInclude,
            ButtonTextBinding footerInclude, ViewPager2 viewPager, TabLayout tabLayout) {
        super(2, view, component);

        this.tabContainer = tabContainer;
        this.logo = logo;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
