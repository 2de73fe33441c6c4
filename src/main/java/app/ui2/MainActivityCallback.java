/*
 * Forwards each back-stack change of a FragmentManager to MainActivity.updateNavigation, so the
 * navigation is updated whenever the back stack is pushed or popped.
 */
package app.ui2;

import androidx.fragment.app.FragmentManager;

import dk.zenmero.MainActivity;

public class MainActivityCallback implements FragmentManager.OnBackStackChangedListener {

    public final MainActivity mainActivity;

    public MainActivityCallback(MainActivity mainAct) {
        mainActivity = mainAct;
    }

    public void onBackStackChanged() {
        mainActivity.updateNavigation();
    }

}
