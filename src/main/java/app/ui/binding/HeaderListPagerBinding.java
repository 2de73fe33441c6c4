/*
 * Shifts a pager container vertically by an elevation taken from a FilterViewModel's settings.
 * setState registers the model as local field 2. executeBindings follows state.settings to its
 * HeaderListViewPagerSettings and then to observableElevation, registering fields 0 and 1 along
 * the way, so a change at any level sets a dirty bit and triggers another pass. The dirty bits are
 * 0x1 settings, 0x2 elevation, 0x4 state and 0x8 invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dk.zenmero.R;
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings;
import app.pager.FilterViewModel;

public final class HeaderListPagerBinding extends MainPagerBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_list_pager, 2);
    }


    public long mDirtyFlags;

    public HeaderListPagerBinding(androidx.databinding.d_2 _bindingComponent, View _root, ViewPager2 headerListPager, RecyclerView headerListList, FrameLayout headerListHeaderGroup) {
        super(_bindingComponent, _root, headerListPager, headerListList, headerListHeaderGroup);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, and it falls inside the 0xf mask, so the next pass re-reads the
            // whole chain.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        boolean handled = false;
        // Local ids 0, 1 and 2 set bits 0x1, 0x2 and 0x4. A non-zero fieldId or any other id
        // returns false without touching the flags.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        handled = true;
                    }
                }
                return handled;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    handled = true;
                }
            }
            return handled;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final boolean y(Object variable) {
        // Any variable is cast to FilterViewModel, so passing another type throws
        // ClassCastException instead of returning false.
        setState((FilterViewModel) variable);
        return true;
    }

    @Override
    public final void setState(FilterViewModel state) {
        // Registering before assigning makes later changes to the new model set bit 0x4; a null
        // state drops the old registration.
        updateRegistration(2, state);
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long set;
        synchronized (this) {
            set = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FilterViewModel state = this.state;
        // Every dirty bit leads to the same work, because each level of the chain depends on the
        // one above it.
        long stateDirty = set & 0xfL;
        int translationY = 0;
        if (stateDirty != 0L) {
            Integer elevationGet = null;
            ObservableField settings;
            if (state != null) {
                settings = state.settings;
            } else {
                settings = null;
            }
            // Re-registering on each pass moves ids 0 and 1 onto the current settings and
            // elevation objects, so a replaced settings value stops reporting its old elevation
            // field.
            updateRegistration(0, settings);
            HeaderListViewPagerSettings settingsGet;
            if (settings != null) {
                settingsGet = (HeaderListViewPagerSettings) settings.get();
            } else {
                settingsGet = null;
            }
            ObservableField elevation;
            if (settingsGet != null) {
                elevation = settingsGet.observableElevation;
            } else {
                elevation = null;
            }
            updateRegistration(1, elevation);
            if (elevation != null) {
                elevationGet = (Integer) elevation.get();
            }
            // A missing state, settings, settings value or elevation leaves translationY at 0.
            // Otherwise the Integer is unboxed, so 12 moves the container 12 pixels down.
            if (elevationGet != null) {
                translationY = elevationGet;
            }
        }
        if (stateDirty != 0L && androidx.databinding.s_2.A >= 11) {
            this.container.setTranslationY(translationY);
        }
    }
}
