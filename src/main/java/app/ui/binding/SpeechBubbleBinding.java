/*
 * Binds an ArticleCommentsViewModel into a tappable speech bubble. setItemModel stores the model
 * and sets dirty bit 2, o sets bit 4, and r sets bit 1 for local field 0 with field id 0. h clears
 * the flags and, under mask 7, fetches the model's needsLoading, passes it to A with index 0 and
 * shows its b value as text. Under bit 4 it attaches the click listener. A tap reaches onClick,
 * which calls l(7) on the model's refreshEvent when both exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;
import androidx.databinding.s_2;
import androidx.lifecycle.d0_2;

import app.adapters.BindingAdapters;

import app.article.ArticleCommentsViewModel;
import app.ui.binding.handlers.ClickHandler;
import app.ui.binding.handlers.ClickListener;

import dk.zenmero.R;

public final class SpeechBubbleBinding extends ItemBinding implements ClickHandler {
    public static final SparseIntArray VIEW_ID_INDICES;
    public final ConstraintLayout bubbleLayout;
    public final ClickListener bubbleClickListener;
    /**
     * The constructor's o() overwrites -1 with 4. Bit 1 marks a needsLoading change, bit 2 a new
     * model, and bit 4 the first bind that sets the click listener.
     */
    public long mDirtyFlags = -1;
    public final TextView bubbleText;

    static {
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.speechBubble, 2);
    }

    public SpeechBubbleBinding(@NonNull View view) {
        this(view, s_2.q(view, 3, null, VIEW_ID_INDICES));
    }

    private SpeechBubbleBinding(@NonNull View view, @NonNull Object[] objArr) {
        super(1, view, null);
        ImageView imageView = (ImageView) objArr[2];
        this.bubbleLayout = (ConstraintLayout) objArr[0];
        this.bubbleLayout.setTag(null);
        this.bubbleText = (TextView) objArr[1];
        this.bubbleText.setTag(null);
        x(view);
        // Must be assigned before o() so that the first h has a listener to attach under bit 4.
        this.bubbleClickListener = new ClickListener(this, 1);
        o();
    }

    @Override
    public void setItemModel(@Nullable ArticleCommentsViewModel articleCommentsViewModel) {
        this.itemModel = articleCommentsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        g(86);
        t();
    }

    @Override
    public void onClick(int i, @Nullable View view) {
        d0_2 refreshEvent;
        ArticleCommentsViewModel articleCommentsViewModel = itemModel;
        // Does nothing when no model is bound or its refreshEvent is null, so such taps are
        // dropped.
        if (articleCommentsViewModel != null && (refreshEvent = articleCommentsViewModel.refreshEvent) != null) {
            refreshEvent.l(7);
        }
    }

    @Override
    public void h() {
        String str;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ArticleCommentsViewModel articleCommentsViewModel = itemModel;
        i_2 needsLoading = null;
        if ((j & 7) != 0) {
            if (articleCommentsViewModel != null) {
                needsLoading = articleCommentsViewModel.needsLoading;
            }
            A(0, needsLoading);
            // The b value is cast to String. A null needsLoading or a null model leaves the text
            // null.
            str = needsLoading != null ? (String) needsLoading.b : null;
        } else {
            str = null;
        }
        // Only bit 4 reattaches the listener, so it is set after construction or another o call,
        // not on every data change.
        if ((j & 4) != 0) {
            this.bubbleLayout.setOnClickListener(this.bubbleClickListener);
        }
        if ((j & 7) != 0) {
            BindingAdapters.setText(this.bubbleText, str);
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        t();
    }

    @Override
    public boolean r(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        i_2 needsLoading = (i_2) obj;
        // Any other field id returns false and leaves the flags unchanged.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean y(@Nullable Object obj) {
        setItemModel((ArticleCommentsViewModel) obj);
        return true;
    }
}
