/*
 * Binds a status banner from three public fields, colorHex, title and isVisible: h parses colorHex
 * into a ColorDrawable for backgroundView, sets titleView's text and shows exactly one of leftView
 * and rightView. No setters are declared, so h reads the fields as they stand when it runs; o sets
 * 0x8, which is in every mask h tests, so the first pass after construction applies all three.
 */
package app.ui.binding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.s_2;

import app.adapters.BindingAdapters;

public final class StatusBannerBinding extends s_2 {

    public String colorHex;
    public String title;
    public Boolean isVisible;
    public final View backgroundView;
    public long mDirtyFlags = -1L;
    public final TextView titleView;
    public final View leftView;
    public final View rightView;

    public StatusBannerBinding(View root) {
        // Five slots with no include or id map: 0 the LinearLayout root, 1 background, 2 title, 3
        // left view, 4 right view.
        this(root, s_2.q(root, 5, null, null));
    }

    private StatusBannerBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.backgroundView = ((View) bindings[1]);
        this.backgroundView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = ((TextView) bindings[2]);
        this.titleView.setTag(null);
        this.leftView = ((View) bindings[3]);
        this.leftView.setTag(null);
        this.rightView = ((View) bindings[4]);
        this.rightView.setTag(null);
        x(root);
        o();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean y(Object object) {
        return false;

    }

    @Override
    public final void h() {
        // Judging by h's masks, 0x1 feeds visibility, 0x2 the color and 0x4 the title, with 0x8
        // the full-bind bit shared by all three.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = this.isVisible;
        java.lang.String colorHex = this.colorHex;
        java.lang.String title = this.title;

        int bindingView1Visibility = 0;
        int bindingView2Visibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {

            // The boxed isVisible is reduced to a primitive boolean by s_2.u before it chooses the
            // visibilities.
            boolean IsvisibleBoolean = s_2.u(isVisible);
            if ((dirtyFlags & 0x9L) != 0) {
                if (IsvisibleBoolean) {
                    dirtyFlags |= 0xa0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }
            // Example: isVisible true gives leftView VISIBLE and rightView GONE; false gives the
            // reverse, so exactly one of the two is shown.
            bindingView1Visibility = IsvisibleBoolean ? View.VISIBLE : View.GONE;
            bindingView2Visibility = IsvisibleBoolean ? View.GONE : View.VISIBLE;
        }
        int color = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name and throws
            // IllegalArgumentException for anything else, so colorHex must hold a valid color on
            // every pass with bit 0x2 or 0x8, including the first.
            color = Color.parseColor(colorHex);

        }
        //Set Color
        if ((dirtyFlags & 0xaL) != 0) {
            this.backgroundView.setBackground(new ColorDrawable(color));

        }
        //Set text
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is the title bit or the full-bind bit.
            BindingAdapters.setText(this.titleView, title);

        }
        // Uses the same 0x9 mask as the computation above, so the values applied here are always
        // the computed ones, not the initial zeros.
        if ((dirtyFlags & 0x9L) != 0) {
            this.leftView.setVisibility(bindingView1Visibility);
            this.rightView.setVisibility(bindingView2Visibility);
        }
    }
}
