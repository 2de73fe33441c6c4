/*
 * Abstract binding for a video detail screen. It keeps typed references to the player, the poster
 * and close images, text views, containers, a RecyclerView, a WebView and an included ItemBinding,
 * plus an ArticleCommentsViewModel that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ArticleCommentsViewModel;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

public abstract class VideoDetailBinding extends androidx.databinding.s_2 {

    public static final int DEFAULT_FLAGS;
    /**
     * The constructor does not set this field, so it is null until a subclass assigns it.
     */
    public ArticleCommentsViewModel viewModel;
    public final FrameLayout bottomContainer;
    public final ImageView closeImage;
    public final ItemBinding contentInclude;
    public final TextView descriptionText;
    public final FrameLayout loadingContainer;
    public final ConstraintLayout rootLayout;
    public final ImageView posterImage;
    public final BrightcoveExoPlayerVideoView playerView;
    public final FrameLayout playerContainer;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final WebView webView;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Fields are filled by argument position. The first ImageView becomes posterImage and the
     * second closeImage. The FrameLayouts go to playerContainer, loadingContainer and
     * bottomContainer in that order, and the TextViews become titleView and then descriptionText.
     * A caller who swaps arguments of the same type still compiles.
     */
    public VideoDetailBinding(androidx.databinding.d_2 bindingComponent, View view, RecyclerView recyclerView2, ImageView imageView,
                              BrightcoveExoPlayerVideoView brightcoveExoPlayerVideoView, FrameLayout frameLayout, ItemBinding itemBinding, TextView textView,
                              FrameLayout frameLayout2, TextView textView2, FrameLayout frameLayout3, ConstraintLayout constraintLayout, ImageView imageView2,
                              WebView webView2) {
        super(4, view, bindingComponent);
        this.recyclerView = recyclerView2;
        this.posterImage = imageView;
        this.playerView = brightcoveExoPlayerVideoView;
        this.playerContainer = frameLayout;
        this.contentInclude = itemBinding;
        this.titleView = textView;
        this.loadingContainer = frameLayout2;
        this.descriptionText = textView2;
        this.bottomContainer = frameLayout3;
        this.rootLayout = constraintLayout;
        this.closeImage = imageView2;
        this.webView = webView2;
    }

    public abstract void setViewModel(ArticleCommentsViewModel viewModel);

    /** The image over the video player, which a tap on the player is replayed on. */
    public ImageView getOverlayView() {
        // Returns posterImage, the second constructor argument.
        return posterImage;
    }

    /** The article page's name for its list. */
    public RecyclerView getArticleRecycler() {
        // Returns the RecyclerView passed as the first constructor argument.
        return recyclerView;
    }
}
