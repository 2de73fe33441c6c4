package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.matchdetails.formation.MatchDetailsViewModel2;
import dk.zenmero.matchdetails.MatchVoteViewModel;

/**
 * Base class for the match vote screen; a subclass implements setViewModel and setVotes.
 */
public abstract class MatchVoteBinding extends androidx.databinding.s_2
{
    public static final int VERSION = 0;
    /**
     * Set through setVotes.
     */
    public MatchDetailsViewModel2 mVotes;
    public MatchVoteViewModel mViewModel;
    public final AdContainerBinding topAdContainer;
    public final AdContainerBinding adView3;
    public final View middleDivider;
    public final AdContainerBinding adView4;
    public final View bottomDivider;
    public final LinearLayout topLayout;
    public final FrameLayout buttonText;
    public final LinearLayout root;
    public final FrameLayout bottomAdContainer;
    public final LinearLayout voteButton;
    public final ImageView background;
    public final RecyclerView tableRecycler;
    public final LinearLayout header;
    public final TextView titleText;
    public final LinearLayout bottomLayout;
    public final NestedScrollView mainContainer;
    public final FrameLayout teamFrame;
    public final FrameLayout teamVisible;
    public final LinearLayout teamGone;
    public final LinearLayout teamInvisible;
    
    public MatchVoteBinding(final DataBindingComponent dataBindingComponent, final View view, final AdContainerBinding topAdContainer, final AdContainerBinding adView4, final View middleDivider, final AdContainerBinding adView5, final View bottomDivider, final LinearLayout topLayout, final FrameLayout frameLayout, final LinearLayout root, final FrameLayout bottomAdContainer, final LinearLayout voteButton, final ImageView background, final RecyclerView tableRecycler, final LinearLayout header, final TextView titleText, final LinearLayout bottomLayout, final NestedScrollView mainContainer, final FrameLayout frameLayout3, final FrameLayout teamVisible, final LinearLayout teamGone, final LinearLayout teamInvisible) {
        // Three observed local fields are reserved for the subclass's bindings.
        super(3, view, dataBindingComponent);
        this.topAdContainer = topAdContainer;
        // Argument names are offset from the fields: adView4 goes to adView3 and adView5 to
        // adView4. Likewise, frameLayout becomes buttonText and frameLayout3 becomes teamFrame.
        // Arguments are matched by position, not by name.
        this.adView3 = adView4;
        this.middleDivider = middleDivider;
        this.adView4 = adView5;
        this.bottomDivider = bottomDivider;
        this.topLayout = topLayout;
        this.buttonText = frameLayout;
        this.root = root;
        this.bottomAdContainer = bottomAdContainer;
        this.voteButton = voteButton;
        this.background = background;
        this.tableRecycler = tableRecycler;
        this.header = header;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.mainContainer = mainContainer;
        this.teamFrame = frameLayout3;
        this.teamVisible = teamVisible;
        this.teamGone = teamGone;
        this.teamInvisible = teamInvisible;
    }
    
    public abstract void setViewModel(final MatchVoteViewModel p0);
    
    public abstract void setVotes(final MatchDetailsViewModel2 p0);
}
