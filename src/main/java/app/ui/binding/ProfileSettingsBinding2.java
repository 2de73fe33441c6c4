/*
 * Binds a ProfileResponseDTO to a profile-settings screen. setProfile() stores the profile and
 * marks bit 1, o() marks bit 2 for a full pass, and h() takes and clears both bits under the lock.
 * On either bit the two text views receive the profile's values, or null when no profile is set.
 * Only the full pass also applies the status-bar height to divider.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;

import app.adapters.BindingAdapters;

import dk.zenmero.R;
import dk.zenmero.networking.ProfileResponseDTO;

public final class ProfileSettingsBinding2 extends ProfileBinding {
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags;

    static {
        // Maps eighteen settings view ids to slots 4 through 21.
        SparseIntArray vidxes = new SparseIntArray();
        vidxes.put(R.id.profile_settings_navigation_background, 4);
        vidxes.put(R.id.goBack, 5);
        vidxes.put(R.id.profile_settings_profile_header, 6);
        vidxes.put(R.id.profile_settings_username_background, 7);
        vidxes.put(R.id.profile_settings_username, 8);
        vidxes.put(R.id.profile_settings_username_guide_line, 9);
        vidxes.put(R.id.profile_settings_email_background, 10);
        vidxes.put(R.id.profile_settings_email_guide_line, 11);
        vidxes.put(R.id.profile_settings_email, 12);
        vidxes.put(R.id.profile_settings_security_header, 13);
        vidxes.put(R.id.profile_settings_change_password, 14);
        vidxes.put(R.id.profile_settings_change_password_title, 15);
        vidxes.put(R.id.profile_settings_account_header, 16);
        vidxes.put(R.id.profile_settings_bold_plus, 17);
        vidxes.put(R.id.profile_settings_bold_plus_title, 18);
        vidxes.put(R.id.profile_settings_bold_plus_subtitle, 19);
        vidxes.put(R.id.profile_settings_benefits, 20);
        vidxes.put(R.id.profile_settings_benefits_title, 21);
        viewIdIndexes = vidxes;
    }

    @Override
    public final boolean y(Object obj) {
        return false;
    }

    @Override
    public final void setProfile(ProfileResponseDTO profile) {
        this.mProfile = profile;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        g(45);
        t();
    }

    @Override
    public final void h() {
        long dirty;
        String email;
        String userName;
        ProfileResponseDTO profile;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        profile = this.mProfile;
        // When no profile is set, both texts become null when they are applied below.
        if ((dirty & 3) == 0 || profile == null) {
            email = null;
            userName = null;
        } else {
            userName = profile.getUserName();
            email = profile.getEmail();
        }
        if ((dirty & 3) != 0) {
            BindingAdapters.setText(this.nameView, email);
            BindingAdapters.setText(this.levelView, userName);
        }
        if ((dirty & 2) != 0) {
            // Bit 2 is set only by o(), so the height is applied on full passes, not on each new
            // profile.
            app.adapters.BindingAdapters.setStatusBarHeight(this.divider);
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    /**
     * Forwards all nine views to ProfileBinding unchanged and in the same order.
     */
    public ProfileSettingsBinding2(d_2 bindingComponent, View root, TextView view, AppCompatButton view2, ConstraintLayout view3, ConstraintLayout view4, ConstraintLayout view5, View view6, TextView view7) {
        super(bindingComponent, root, view, view2, view3, view4, view5, view6, view7);
    }
}
