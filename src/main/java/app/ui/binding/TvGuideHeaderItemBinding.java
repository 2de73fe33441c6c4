package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.s_2;

import app.adapters.BindingAdapters;
import app.media.DateUtils2;
import dk.zenmero.R;
import dk.zenmero.networking.Channel;
import dk.zenmero.networking.Match;
import dk.zenmero.networking.MatchesItem;

/**
 * Binding of tv_guide_header_item: a TV guide row that starts a new day, the day above the match
 * row (channel, teams, kick-off). Dirty bits: 1 = ad container, 2 = click listener, 4 = match,
 * 8 = invalidateAll.
 */
public final class TvGuideHeaderItemBinding extends AbstractMatchItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView dateText;
    public final ConstraintLayout contentLayout;
    public long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[] {"ad_container"}, new int[] {8}, new int[] {R.layout.ad_container});
    }

    public TvGuideHeaderItemBinding(View root) {
        this(root, s_2.q(root, 9, sIncludes, sViewsWithIds));
    }

    private TvGuideHeaderItemBinding(View root, Object[] bindings) {
        super(null, root, (AdContainerBinding) bindings[8], (ImageView) bindings[3], (ImageView) bindings[5],
                (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[7]);
        setContainedBinding(adContainer);
        ((LinearLayout) bindings[0]).setTag(null);
        dateText = (TextView) bindings[1];
        dateText.setTag(null);
        contentLayout = (ConstraintLayout) bindings[2];
        contentLayout.setTag(null);
        channelLogo.setTag(null);
        homeLogo.setTag(null);
        awayLogo.setTag(null);
        timeText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TvGuideHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.tv_guide_header_item, parent, attachToParent);
    }

    @Override
    public void setMatch(MatchesItem match) {
        this.match = match;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        t();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        t();
    }

    @Override
    public void h() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 12L) != 0L) {
            Channel channel = match == null ? null : match.getChannel();
            Match m = match == null ? null : match.getMatch();
            String start = channel == null ? null : channel.getProgramStart();
            String day = null;
            String time = null;
            if (start != null) {
                try {
                    day = DateUtils2.formatDate(DateUtils2.parseDate(start));
                    time = DateUtils2.formatTime(DateUtils2.parseDate(start));
                } catch (Exception e) {
                    day = start;
                }
            }
            String title = null;
            if (m != null) {
                title = (m.getHomeTeam() == null ? "" : m.getHomeTeam().getName()) + " - "
                        + (m.getAwayTeam() == null ? "" : m.getAwayTeam().getName());
            }
            Channel station = channel == null ? null : channel.getChannel();
            if (station != null && station.getName() != null) {
                title = title == null ? station.getName() : title + " (" + station.getName() + ")";
            }
            BindingAdapters.setText(dateText, day);
            BindingAdapters.setText(timeText, time);
            BindingAdapters.setText(titleText, title);
        }
        if ((dirty & 10L) != 0L) {
            contentLayout.setOnClickListener(clickListener);
        }
        adContainer.i();
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return adContainer.hasPendingBindings();
    }

    @Override
    public void o() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        adContainer.invalidateAll();
        t();
    }

    @Override
    public boolean y(Object variable) {
        return false;
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
