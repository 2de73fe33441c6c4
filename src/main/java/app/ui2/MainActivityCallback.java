package app.ui2;

import androidx.fragment.app.a1_2;

import dk.zenmero.MainActivity;

/**
 * Fragment callback that keeps the activity's navigation in step.
 */
public class MainActivityCallback implements a1_2 {

    public final MainActivity mainActivity;

    public MainActivityCallback(MainActivity mainAct) {
        mainActivity = mainAct;
    }

    /**
     * Every call asks the activity to update its navigation.
     */
    public void c() {
        int mVar = MainActivity.stateCode;
        mainActivity.updateNavigation();
    }

}
