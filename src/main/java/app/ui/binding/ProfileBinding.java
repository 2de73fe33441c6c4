/*
 * Abstract binding for the profile settings layout. It holds seven view references and one
 * ProfileResponseDTO variable. Subclasses implement setProfile, getProfile reads the stored field
 * back, and inflate creates the binding from fragment_profile_settings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import dk.zenmero.R;
import dk.zenmero.networking.ProfileResponseDTO;

public abstract class ProfileBinding extends s_2 {

    public static final int NONE = 0;

    public final TextView nameView;
    public final AppCompatButton actionButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final View divider;
    public final TextView levelView;

    /**
     * Nothing here assigns this field, so getProfile returns null until it is written elsewhere.
     */
    public ProfileResponseDTO mProfile;

    public ProfileBinding(d_2 bindingComponent, View root, TextView nameView, AppCompatButton actionButton, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout, View divider, TextView levelView) {
        super(0, root, bindingComponent);
        this.nameView = nameView;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.levelView = levelView;
    }

    public abstract void setProfile(ProfileResponseDTO profile);

    public ProfileResponseDTO getProfile() {
        return mProfile;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. When it is false, root only
     * supplies layout parameters and may be null. The result is cast by generic inference to
     * ProfileBinding.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_settings, root, attachToRoot);
    }
}
