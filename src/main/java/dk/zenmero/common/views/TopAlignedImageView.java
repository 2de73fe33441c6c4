/*
 * Scales the drawable to cover the view, with its top edge pinned and centered horizontally. Frame
 * changes and all three image setters rerun applyTopCropMatrix, which refills one shared Matrix.
 */
package dk.zenmero.common.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** 
 Centers the image horizontally and aligns it to the top, as opposed to the standard center align.
 */
public class TopAlignedImageView extends AppCompatImageView {

    public final Matrix imageMatrix = new Matrix();
    public boolean frameLaidOut = false;
    
    
    public TopAlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
    
    
    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real size change recomputes, and the first one opens the frameLaidOut gate for
        // later image setters.
        if (changed) {
            frameLaidOut = true;
            applyTopCropMatrix(r - l, b - t);
        }
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyTopCropMatrix(getWidth(), getHeight());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        applyTopCropMatrix(getWidth(), getHeight());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        applyTopCropMatrix(getWidth(), getHeight());
    }
    
    
    public final void applyTopCropMatrix(int viewW, int viewH) {
        // Before the first layout the size is unknown, so setters called earlier do nothing here.
        if (!frameLaidOut) return;
        Drawable drawable = getDrawable();
        if (drawable == null) return;

        Matrix matrix = imageMatrix;

        int drawableW = drawable.getIntrinsicWidth();
        int drawableH = drawable.getIntrinsicHeight();

        // Cover scale: the larger ratio fills both axes. Example: a 200x100 image in a 300x300
        // view gives max(1.5, 3) = 3.
        float scale = Math.max(
            viewW / (float) drawableW,
            viewH / (float) drawableH
        );

        // setTranslate resets the reused matrix; the image center moves to x=0, is scaled, then
        // shifted to the view center, so the example spans x -150..450 from y 0 down.
        matrix.setTranslate(-drawableW / 2f, 0);
        matrix.postScale(scale, scale, 0, 0);

        matrix.postTranslate(viewW / 2f, 0);

        setImageMatrix(matrix);
    }
    
}
