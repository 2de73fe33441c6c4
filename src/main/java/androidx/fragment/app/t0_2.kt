/*
 * A back handler, enabled from creation, that pops the nav host's back stack and finishes the
 * activity when there was nothing to pop or no nav host was found.
 */
package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import dk.zenmero.R

/**
 * Back in the main activity: goes back one screen in the nav host, and leaves the app from the
 * first one.
 */
class t0_2(val activity: AppCompatActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        if (navHost == null || !navHost.navController.popBackStack()) {
            activity.finish()
        }
    }
}
