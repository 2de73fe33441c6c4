/*
 * Binds the profile settings screen. The constructor takes 29 slots from an array built from the
 * root, including an included title header and progress bar, then invalidates everything. Bits in
 * dirtyFlags record what changed: 1 when the loading observable fires, 2 when the title header
 * reports a change, 4 when a new view model is set and 8 on invalidateAll. executeBindings
 * snapshots these bits and refreshes only what its masks match: the progress bar from the loading
 * flag, the close button from the view model, and the header title on a full invalidation.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import dk.zenmero.R;
import profile.ui.ProfileViewModel;

public final class ProfileSettingsBinding extends DetailBinding {
    /**
     * The view in slot 1 holds both includes, title_header in slot 3 and progress_bar in slot 4;
     * slots 5 to 28 are found by view id.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts    includedBindings = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
    public static final SparseIntArray                 viewIdIndex;
    /**
     * Created on the first bind that has a view model and then reused, so the close button keeps
     * one listener object, which is given the current view model on each bind.
     */
    public androidx.appcompat.app.b_2                  clickHandler;
    public final ProgressBarBinding                    progressBinding;
    public long                                        dirtyFlags = -1L;

    static {
        includedBindings.setIncludes(1,
                new String[]{"title_header", "progress_bar"},
                new int[]{3, 4},
                new int[]{R.layout.title_header, R.layout.progress_bar});

        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.profile_settings_background, 5);
        viewIdIndex.put(R.id.profile_settings_image, 6);
        viewIdIndex.put(R.id.profile_settings_title, 7);
        viewIdIndex.put(R.id.profile_favorits_background, 8);
        viewIdIndex.put(R.id.profile_favorits_image, 9);
        viewIdIndex.put(R.id.profile_favorits_title, 10);
        viewIdIndex.put(R.id.profile_notification_background, 11);
        viewIdIndex.put(R.id.profile_push_background, 12);
        viewIdIndex.put(R.id.profile_push_image, 13);
        viewIdIndex.put(R.id.profile_push_title, 14);
        viewIdIndex.put(R.id.profile_more_background, 15);
        viewIdIndex.put(R.id.profile_privacy_background, 16);
        viewIdIndex.put(R.id.profile_privacy_image, 17);
        viewIdIndex.put(R.id.profile_privacy_title, 18);
        viewIdIndex.put(R.id.profile_terms_background, 19);
        viewIdIndex.put(R.id.profile_terms_image, 20);
        viewIdIndex.put(R.id.profile_terms_title, 21);
        viewIdIndex.put(R.id.consent_manager_background, 22);
        viewIdIndex.put(R.id.consent_manager_image, 23);
        viewIdIndex.put(R.id.consent_manager_title, 24);
        viewIdIndex.put(R.id.profile_rate_background, 25);
        viewIdIndex.put(R.id.profile_rate_image, 26);
        viewIdIndex.put(R.id.profile_rate_title, 27);
        viewIdIndex.put(R.id.app_version, 28);

    }


    public ProfileSettingsBinding(View root) {
        this(root,
                androidx.databinding.s_2.q(root, 29, includedBindings, viewIdIndex)
        );
    }

    private ProfileSettingsBinding(View root, Object[] bindings) {
        // Slot 28 is app_version. The ConstraintLayouts are the consent, favourites, privacy,
        // push, rate, settings and terms backgrounds, in the order the superclass takes them. Slot
        // 0 is the ScrollView root, slot 2 the button and slot 3 the included title header.
        super(
                null,
                root,
                (TextView) bindings[28],
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[19],
                (ScrollView) bindings[0],
                (AppCompatButton) bindings[2],
                (MatchTitleBinding) bindings[3]
        );

        ((ConstraintLayout) bindings[1]).setTag(null);
        this.progressBinding = (ProgressBarBinding) bindings[4];
        if (this.progressBinding != null) {
            setContainedBinding(this.progressBinding);
        }

        // These views are read only into locals; this binding does not keep them.
        ImageView consentManagerImage       = (ImageView) bindings[23];
        TextView consentManagerTitle        = (TextView) bindings[24];
        ImageView profileFavoritesImage     = (ImageView) bindings[9];
        TextView profileFavoritesTitle      = (TextView) bindings[10];
        ConstraintLayout notiBackground     = (ConstraintLayout) bindings[11];
        ConstraintLayout moreBackground     = (ConstraintLayout) bindings[15];
        ImageView profilePrivacyImage       = (ImageView) bindings[17];
        TextView profilePrivacyTitle        = (TextView) bindings[18];
        ImageView profilePushImage          = (ImageView) bindings[13];
        TextView profilePushTitle           = (TextView) bindings[14];
        ImageView profileRateImage          = (ImageView) bindings[26];
        TextView profileRateTitle           = (TextView) bindings[27];
        ImageView profileSettingsImage      = (ImageView) bindings[6];
        TextView profileSettingsTitle       = (TextView) bindings[7];
        ImageView profileTermsImage         = (ImageView) bindings[20];
        TextView profileTermsTitle          = (TextView) bindings[21];

        this.closeButton.setTag(null);
        this.scrollView.setTag(null);
        // adSection is the title header from slot 3; invalidateAll and executeBindings call it
        // without a null check, so the layout must include it.
        if (this.adSection != null) {
            setContainedBinding(this.adSection);
        }

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 lies in masks 13, 12 and 8, so the next bind updates the progress bar, the
            // close button and the title; both included bindings are invalidated too.
            this.dirtyFlags = 8L;
        }

        this.adSection.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The included bindings are asked only when this binding's own flags are zero.
        if (this.adSection.hasPendingBindings()) {
            return true;
        }

        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean y(Object variable) {
        // Every variable is cast and forwarded to setViewModel, so an argument that is not a
        // ProfileViewModel throws ClassCastException before true is returned.
        this.setViewModel((ProfileViewModel) variable);
        return true;
    }


    @Override
    public void executeBindings() {
        long dirty = 0L;
        androidx.appcompat.app.b_2 handler = null;
        int textRes = 0;


        ObservableBoolean loading = null;
        boolean isLoading = false;

        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProfileViewModel profileViewModel = this.mViewModel;
        // Mask 13 covers bits 1, 4 and 8: a loading change, a new view model or a full
        // invalidation. Example: when only the loading observable fires, dirty is 1, so 13 & 1 = 1
        // refreshes the progress bar and 12 & 1 = 0 leaves the close button alone.
        long loadingBits = 13L & dirty;
        long viewModelBits;
        if (loadingBits != 0L) {
            if (profileViewModel != null) {
                loading = profileViewModel.getLoading();
            }

            // Registers the current loading observable, which may be null, under local field id 0;
            // r sends that id to onChangeViewModelLoading.
            this.updateRegistration(0, loading);
            if (loading != null) {
                // A null observable leaves isLoading false.
                isLoading = loading.get();
            }

            viewModelBits = dirty & 12L;
            // A null view model skips this block, which leaves textRes at 0 and handler null.
            if (viewModelBits != 0L && profileViewModel != null) {
                handler = this.clickHandler;
                if (handler == null) {
                    handler = new androidx.appcompat.app.b_2();
                    this.clickHandler = handler;
                }

                handler.b = profileViewModel;
                // The selected index goes to setText(int) below, so it is used there as a string
                // resource id.
                textRes = profileViewModel.getSelectedIndex();
            }
        }

        long titleBits = 8L & dirty;
        String title;
        if (loadingBits != 0L) {
            // Runs whenever mask 13 matched; with a null view model the progress bar gets false.
            this.progressBinding.setLoading(isLoading);
        }

        if ((12L & dirty) != 0L) {
            this.closeButton.setText(textRes);
            this.closeButton.setOnClickListener(handler);
        }

        // Among the methods here, bit 8 is set only by invalidateAll, so the title string is read
        // from resources and passed to the header only on a full invalidation, not on view-model
        // changes.
        if (titleBits != 0L) {
            Resources resources = this.getRoot().getResources();
            title = resources.getString(R.string.profile_title);
            this.adSection.setText(title);
        }

        // Both included bindings get the same call, after this binding's own updates.
        adSection.i();
        progressBinding.i();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object obj) {
        // Local field 0 is the loading observable registered in executeBindings, and 1 is handled
        // as the title header; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) obj, fieldId);
            case 1:
                return onChangeAdSection((MatchTitleBinding) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(ObservableBoolean loading, int fieldId) {
        // Only field id 0 counts; it ORs bit 1, which mask 13 picks up to refresh the progress
        // bar.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeAdSection(MatchTitleBinding section, int fieldId) {
        // Only field id 0 counts, and it ORs bit 2.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        // Stores the model in mViewModel, which is not declared here, and ORs bit 4. Masks 13 and
        // 12 both include bit 4, so the next bind re-reads the loading flag and rebuilds the close
        // button.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(86);
        this.requestRebind();
    }
}
