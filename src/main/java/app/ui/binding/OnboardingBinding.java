/*
 * Binds the onboarding pager screen to an OnBoardingViewModel. Four indicator images are tinted
 * from the view model's observable pageIndex, and a finished layout is shown once its observable
 * finished value is true. setMediaItem marks bit 2 and o marks bit 3, and h clears the flags under
 * the lock, reads both observables, passes each to A under local field ids 0 and 1, and applies
 * tints and visibility. Later changes to either observable come back through r as bits 0 and 1, so
 * only the affected part is recomputed.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.s_2;

import dk.zenmero.R;
import dk.zenmero.common.views.ViewPagerDisable;
import onboarding.OnBoardingViewModel;

public final class OnboardingBinding extends MediaPagerBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // Bits 0 and 1: observed page index and finished state; bit 2: view model; bit 3: full rebind.
    public long dirtyFlags = -1L;
    public final FrameLayout finishedLayout;

    static {
        VIEWS_WITH_IDS.put(R.id.pager, 6);
        VIEWS_WITH_IDS.put(R.id.controls_container, 7);
        VIEWS_WITH_IDS.put(R.id.skip_button, 8);
        VIEWS_WITH_IDS.put(R.id.next_button, 9);
    }

    public OnboardingBinding(View root) {
        // Ten slots: 0 is the root, 1 the finished layout, 2 to 5 the four indicator images, and 6
        // to 9 the id-mapped pager, controls, skip and next views.
        this(root, s_2.q(root, 10, null, VIEWS_WITH_IDS));
    }

    private OnboardingBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[7], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[9],
                (ViewPagerDisable) bindings[6], (TextView) bindings[8]);
        firstImage.setTag(null);
        secondImage.setTag(null);
        thirdImage.setTag(null);
        fourthImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        finishedLayout = (FrameLayout) bindings[1];
        finishedLayout.setTag(null);
        x(root);
        o();
    }

    @Override
    public final void setMediaItem(OnBoardingViewModel mediaItem) {
        this.mMediaItem = mediaItem;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        g(86);
        t();
    }

    @Override
    public final void h() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        OnBoardingViewModel viewModel = mMediaItem;
        int thirdColor;
        int secondColor;
        int finishedVisibility;
        int fourthColor;
        int firstColor;
        // Mask 0xf is any change at all; with none set, every color and the visibility stay 0 and
        // nothing below is applied.
        if ((0xfL & flags) != 0L) {
            // Mask 0xd means page index changed (bit 0), a new view model (bit 2) or a full rebind
            // (bit 3), so a finished-only change (bit 1) skips the tint work.
            long pageFlags = flags & 0xdL;
            if (pageFlags != 0L) {
                ObservableField pageIndex;
                if (viewModel != null) {
                    pageIndex = viewModel.pageIndex;
                } else {
                    pageIndex = null;
                }
                // Passed even when null, under local field id 0, which is the id r routes to
                // onChangeMediaItemPageIndex.
                A(0, pageIndex);
                Integer boxedIndex;
                if (pageIndex != null) {
                    boxedIndex = (Integer) pageIndex.get();
                } else {
                    boxedIndex = null;
                }
                int index;
                // A missing view model or an empty field counts as page 0, so the first indicator
                // is tinted dark.
                if (boxedIndex == null) {
                    index = 0;
                } else {
                    index = boxedIndex;
                }
                // Exactly one of these is true for an index from 0 to 3; any other index, say 5,
                // leaves all four indicators light.
                boolean onThird = index == 2;
                boolean onFirst = index == 0;
                boolean onFourth = index == 3;
                boolean onSecond = index == 1;
                if (pageFlags != 0L) {
                    flags |= onThird ? 128L : 64L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= onFirst ? 2048L : 1024L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= onFourth ? 8192L : 4096L;
                }
                if ((flags & 0xdL) != 0L) {
                    flags |= onSecond ? 512L : 256L;
                }
                // The indicator of the current page is tinted dark, the others light.
                thirdColor = onThird ? s_2.k(R.color.dark, thirdImage)
                        : s_2.k(R.color.copyright_text_color, thirdImage);
                if (onFirst) {
                    firstColor = s_2.k(R.color.dark, firstImage);
                } else {
                    firstColor = s_2.k(R.color.copyright_text_color, firstImage);
                }
                if (onFourth) {
                    fourthColor = s_2.k(R.color.dark, fourthImage);
                } else {
                    fourthColor = s_2.k(R.color.copyright_text_color, fourthImage);
                }
                secondColor = onSecond ? s_2.k(R.color.dark, secondImage)
                        : s_2.k(R.color.copyright_text_color, secondImage);
            } else {
                secondColor = 0;
                fourthColor = 0;
                firstColor = 0;
                thirdColor = 0;
            }
            // Mask 0xe means finished changed (bit 1), a new view model or a full rebind.
            long finishedFlags = flags & 0xeL;
            if (finishedFlags != 0L) {
                ObservableField finished;
                if (viewModel != null) {
                    finished = viewModel.finished;
                } else {
                    finished = null;
                }
                // Local field id 1 matches the id that r routes to onChangeMediaItemFinished.
                A(1, finished);
                boolean isFinished = s_2.u(finished != null ? (Boolean) finished.get() : null);
                if (finishedFlags != 0L) {
                    flags |= isFinished ? 32L : 16L;
                }
                // True shows the finished layout (0, View.VISIBLE), and false removes it (8,
                // View.GONE).
                finishedVisibility = isFinished ? 0 : 8;
            } else {
                finishedVisibility = 0;
            }
        } else {
            finishedVisibility = 0;
            secondColor = 0;
            firstColor = 0;
            thirdColor = 0;
            fourthColor = 0;
        }
        // Tints are applied only when s_2.A is at least 21; otherwise the colors are computed but
        // never set.
        if ((0xdL & flags) != 0L && s_2.A >= 21) {
            firstImage.setBackgroundTintList(ColorStateList.valueOf(firstColor));
            secondImage.setBackgroundTintList(ColorStateList.valueOf(secondColor));
            thirdImage.setBackgroundTintList(ColorStateList.valueOf(thirdColor));
            fourthImage.setBackgroundTintList(ColorStateList.valueOf(fourthColor));
        }
        if ((flags & 0xeL) != 0L) {
            finishedLayout.setVisibility(finishedVisibility);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assignment rather than OR: bit 3 alone enters every branch of h.
            dirtyFlags = 8L;
        }
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Ids match the A calls in h, with 0 for pageIndex and 1 for finished; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeMediaItemPageIndex((ObservableField) object, fieldId);
            case 1:
                return onChangeMediaItemFinished((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMediaItemPageIndex(ObservableField mediaItemPageIndex, int fieldId) {
        // Only fieldId 0 is treated as a change; bit 0 then re-runs just the tint branch through
        // mask 0xd.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMediaItemFinished(ObservableField mediaItemFinished, int fieldId) {
        // Bit 1 re-runs only the finished branch through mask 0xe.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        // Any variable is cast to OnBoardingViewModel, so an object of another type throws
        // ClassCastException; otherwise the result is always true.
        setMediaItem((OnBoardingViewModel) variable);
        return true;
    }
}
