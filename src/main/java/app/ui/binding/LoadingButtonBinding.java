/*
 * Binds three values to a button with a progress bar inside a FrameLayout: loading sets the bar's
 * visibility, dimmed sets the button's alpha and enabled state, and the text goes to the button.
 * Each setter stores its value and sets one dirty bit: loading 1, text 2, dimmed 4. o() sets bit
 * 8, which every mask in h() includes, so a full refresh reapplies all three. h() takes and clears
 * the bits under the lock and touches only the views whose bits were pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import app.adapters.BindingAdapters;

public final class LoadingButtonBinding extends androidx.databinding.s_2 {
    public final AppCompatButton button;
    public String buttonText;
    public final FrameLayout container;
    public long dirtyFlags;
    public Boolean dimmed;
    public final ProgressBar progressBar;
    public Boolean loading;

    public LoadingButtonBinding(View root) {
        // Three views are mapped from root with no included layouts and no id map. Slot 0 is the
        // container, slot 1 the button and slot 2 the progress bar.
        this(root, androidx.databinding.s_2.q(root, 3, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private LoadingButtonBinding(View root, Object[] views) {
        super(0, root, (Object)null);
        this.button = (AppCompatButton)views[1];
        // The -1 sets every bit, but the o() call at the end of the constructor overwrites it,
        // leaving only bit 8 pending for the first h() pass.
        this.dirtyFlags = -1L;
        this.button.setTag((Object)null);
        this.container = (FrameLayout)views[0];
        this.container.setTag((Object)null);
        this.progressBar = (ProgressBar)views[2];
        this.progressBar.setTag((Object)null);
        this.x(root);
        this.o();
    }

    public final void setButtonText(String text) {
        this.buttonText = text;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.g(4);
        this.t();
    }

    public final void setDimmed(Boolean dimmed) {
        this.dimmed = dimmed;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.g(15);
        this.t();
    }

    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.g(38);
        this.t();
    }

    @Override
    public final void h() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean isLoading = this.loading;
        String text = this.buttonText;
        Boolean isDimmed = this.dimmed;
        // Mask 9 is the loading bit plus the full-refresh bit.
        long loadingDirty = dirty & 9L;
        boolean enabled = false;
        int progressVisibility;
        if (loadingDirty != 0L) {
            boolean loadingValue = androidx.databinding.s_2.u(isLoading);
            if (loadingDirty != 0L) {
                if (loadingValue) {
                    dirty |= 32L;
                } else {
                    dirty |= 16L;
                }
            }

            // Not loading gives INVISIBLE (4), so the bar keeps its space in the layout; loading
            // gives VISIBLE (0).
            if (!loadingValue) {
                progressVisibility = 4;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }

        // Mask 12 is the dimmed bit plus the full-refresh bit. Outside it, alpha 0 and enabled
        // false are never written, because the view update below checks the same mask.
        long dimmedDirty = dirty & 12L;
        float alpha;
        if (dimmedDirty != 0L) {
            boolean dimmedValue = androidx.databinding.s_2.u(isDimmed);
            if (dimmedDirty != 0L) {
                if (dimmedValue) {
                    dirty |= 128L;
                } else {
                    dirty |= 64L;
                }
            }

            // For example, dimmed true gives a disabled button at alpha 0.5, and dimmed false
            // gives an enabled button at alpha 1.0.
            enabled = !dimmedValue;
            if (dimmedValue) {
                alpha = 0.5F;
            } else {
                alpha = 1.0F;
            }
        } else {
            alpha = 0.0F;
        }

        if ((dirty & 12L) != 0L) {
            if (androidx.databinding.s_2.A >= 11) {
                this.button.setAlpha(alpha);
            }

            this.button.setEnabled(enabled);
        }

        // Mask 10 is the text bit plus the full-refresh bit, so setLoading alone (bit 1) leaves
        // the text as it was.
        if ((dirty & 10L) != 0L) {
            BindingAdapters.setText(this.button, text);
        }

        if ((dirty & 9L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }

    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variableId) {
        return false;
    }
}
