/*
 * Binds an AuthorModel to an author card. setAuthor stores the model and sets dirty bit 1. h later
 * reads the flags under the lock, clears them, and, when bit 1 or bit 2 is set, pushes the model's
 * image URL, name and role into the three views. The public constructor asks for a six-slot view
 * array, and the private one casts the entries into the view fields and tags them null. It ends
 * with o, which sets bit 2 so the first h binds whatever author is present. m reports pending
 * flags and y accepts the author as a plain object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;

import dk.zenmero.common.utils.ImageUtil;

import dk.zenmero.R;
import dk.zenmero.common.utils.ImageUtil.ImageSize;
import dk.zenmero.common.utils.ImageUtil.ImageType;

import app.article.AuthorModel;

public final class AuthorCardBinding extends AuthorCardBaseBinding {
    public static final SparseIntArray VIEW_ID_INDICES;
    public final ImageView authorImage;
    public final TextView authorName;
    public final TextView authorRole;
    /**
     * Starts at -1, but the constructor's final o() call overwrites it with 2. Bit 1 marks a new
     * author and bit 2 the initial bind.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.author_image, 4);
        VIEW_ID_INDICES.put(R.id.author_name_container, 5);
    }

    public AuthorCardBinding(@NonNull View view) {
        this(view, s_2.q(view, 6, null, VIEW_ID_INDICES));
    }

    @Override
    public void setAuthor(AuthorModel authorName) {
        this.author = authorName;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        g(86);
        t();
    }

    private AuthorCardBinding(@Nullable View view, @NonNull Object[] objArr) {
        super(null, view, (FrameLayout) objArr[4]);
        LinearLayout linearLayout = (LinearLayout) objArr[5];
        ((ConstraintLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.authorImage = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.authorName = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.authorRole = textView2;
        textView2.setTag(null);
        x(view);
        o();
    }

    @Override
    public void h() {
        long j;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AuthorModel authorModel = this.author;
        // With a null author the three strings stay null and are still handed to the adapters
        // below, so the card is bound with nulls rather than skipped.
        if ((j & 3) == 0 || authorModel == null) {
            str = null;
            str3 = null;
            str2 = null;
        } else {
            str3 = authorModel.role;
            str2 = authorModel.name;
            str = authorModel.imageUrl;
        }
        if ((j & 3) != 0) {
            // Runs only when bit 1 or 2 is pending. For example, a fresh binding holds 2, a
            // setAuthor before the first h makes it 3, and one pass rewrites image, name and role
            // together. The image is requested as TAG type at MEDIUM size.
            app.adapters.BindingAdapters.loadImage(this.authorImage, str, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.MEDIUM, true, 0);
            BindingAdapters.setText(this.authorName, str2);
            BindingAdapters.setText(this.authorRole, str3);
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
            this.mDirtyFlags = 2;
        }
        t();
    }

    @Override
    public boolean r(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean y(@Nullable Object obj) {
        // The cast is unchecked, so any object that is not an AuthorModel throws
        // ClassCastException, while null is stored as a null author.
        setAuthor((AuthorModel) obj);
        return true;
    }
}
