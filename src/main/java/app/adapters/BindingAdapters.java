/*
 * Static helpers that the generated bindings call to push model values into views: images, text,
 * visibility, colours, dates, scores and layout weights. Each accepts a null model and shows
 * nothing or a default state instead of throwing.
 */
package app.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


import app.media.BufferLogger;
import app.media.DateUtils2;
import dk.zenmero.R;
import dk.zenmero.common.enums.MatchStateEnum;
import dk.zenmero.networking.Dates;
import dk.zenmero.networking.Match;
import dk.zenmero.networking.MatchesItem;
import dk.zenmero.common.utils.ImageUtil;

/**
 * The binding adapters that the binding classes call. The text ones hand on to the data-binding
 * library's TextViewBindingAdapter.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * An image by its name, in the given size, circle-cropped or with rounded corners: the app's
     * image loader (BufferLogger.loadImage). Nothing is requested without a name.
     */
    public static void loadImage(ImageView view, String name, ImageUtil.ImageType type, ImageUtil.ImageSize size,
            boolean circleCrop, int radius) {
        // Type and size are required as well as the name, so any missing argument leaves the view
        // showing whatever it already had.
        if (name == null || type == null || size == null) return;
        BufferLogger.loadImage(view, name, type, size, circleCrop, radius);
    }

    /** android:text */
    public static void setText(TextView view, CharSequence text) {
        // setText, setTextValue and bindText all reach the same library call, which leaves the
        // view alone when the new text equals the current text.
        TextViewBindingAdapter.setText(view, text);
    }

    /** android:text of a String value */
    public static void setTextValue(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** android:text */
    public static void bindText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** android:textAttrChanged: the two-way text listener */
    public static void setTextAttrChanged(TextView view, InverseBindingListener textAttrChanged) {
        // Only the after-change listener is registered, so each edit reaches the two-way binding
        // once the text has changed; the null arguments leave the before and during callbacks
        // unwatched.
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }

    /** android:textAttrChanged */
    public static void setTextListener(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }

    /** A view at the top of a screen that stands in for the status bar: it takes its height. */
    public static void setStatusBarHeight(View view) {
        // The platform dimen is looked up by name at run time; getIdentifier returns 0 when it
        // does not exist, and the height is then 0.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Params are null until the view has a parent layout, and in that case no height is
        // applied.
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /** Shown when true, gone otherwise (null too). */
    public static void setVisible(View view, Boolean visible) {
        // Boolean.TRUE.equals avoids unboxing, so a null value hides the view instead of throwing.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** A calendar day's texts are white on the selected day's background, dark on the others. */
    public static void setDayTextColor(TextView view, Date selected, Date day) {
        // Comparing the yyyy-MM-dd text matches by calendar day in the device's time zone and
        // ignores the time of day; for example 09:00 and 21:30 on the same day both count as
        // selected, and Locale.ROOT keeps the pattern's output the same whatever the device
        // language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        boolean isSelected = selected != null && day != null && format.format(selected).equals(format.format(day));
        view.setTextColor(ContextCompat.getColor(view.getContext(), isSelected ? R.color.white : R.color.dark));
    }

    /** A score or badge of a match in progress is activated (live colour); a score text turns red. */
    public static void setLiveState(View view, Match match) {
        // Calling equals on the enum's value means a null status type gives false instead of
        // throwing.
        boolean live = match != null && MatchStateEnum.IN_PROGRESS.getValue().equals(match.getStatusType());
        view.setActivated(live);
        // Every view gets the activated state; only a TextView also has its colour changed.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), live ? R.color.danger_red : R.color.text_primary));
        }
    }

    /** A match's state in short: kick-off time, minute or full time, as the match gives it. */
    public static void setMatchStatus(TextView view, Match match) {
        TextViewBindingAdapter.setText(view, match == null ? null : match.getStatusShort());
        // The status text is set first, and then the same match decides the live styling.
        setLiveState(view, match);
    }

    /** The kick-off time of a TV listing (its programme start, else the match's date). */
    public static void setProgramTime(TextView view, MatchesItem item) {
        String start = null;
        // The channel's programme start is used first; the match date is used only when the
        // channel or its start is missing.
        if (item != null && item.getChannel() != null) start = item.getChannel().getProgramStart();
        if (start == null && item != null && item.getMatch() != null) start = item.getMatch().getDate();
        // A listing with neither value gets null text, which shows as empty.
        TextViewBindingAdapter.setText(view, start == null ? null : DateUtils2.formatTime(DateUtils2.parseDate(start)));
    }

    /** A match's kick-off day and time. */
    public static void setMatchDate(TextView view, Dates dates) {
        // The same string is parsed twice, once for the day and once for the time, and the two
        // parts are joined with a single space.
        String date = dates == null ? null : dates.getDate();
        TextViewBindingAdapter.setText(view, date == null ? null
                : DateUtils2.formatDate(DateUtils2.parseDate(date)) + " " + DateUtils2.formatTime(DateUtils2.parseDate(date)));
    }

    /** A status label next to a date is set in bold. */
    public static void setStatusLabel(TextView view) {
        // Keeps the current typeface family and asks for bold, so applying it again leaves the
        // text bold.
        view.setTypeface(view.getTypeface(), Typeface.BOLD);
    }

    /** The home team's score of a listed match; none before it has one. */
    public static void setHomeScore(TextView view, Match match) {
        // A missing match or team gives null, so a match without a score shows empty text instead
        // of 0.
        Integer score = match == null || match.getHomeTeam() == null ? null : match.getHomeTeam().getScore();
        TextViewBindingAdapter.setText(view, score == null ? null : String.valueOf(score));
    }

    /** The away team's score of a listed match; none before it has one. */
    public static void setAwayScore(TextView view, Match match) {
        // The same null rules as the home score.
        Integer score = match == null || match.getAwayTeam() == null ? null : match.getAwayTeam().getScore();
        TextViewBindingAdapter.setText(view, score == null ? null : String.valueOf(score));
    }

    /** The kick-off day and time of a listed match. */
    public static void setKickOff(TextView view, MatchesItem item) {
        // Works like setMatchDate, but takes the date from the listed item's match.
        String date = item == null || item.getMatch() == null ? null : item.getMatch().getDate();
        TextViewBindingAdapter.setText(view, date == null ? null
                : DateUtils2.formatDate(DateUtils2.parseDate(date)) + " " + DateUtils2.formatTime(DateUtils2.parseDate(date)));
    }

    /** A vote pillar takes its share of the graph (a LinearLayout weight); no share (votes hidden) gives none. */
    public static void setVoteShare(Integer share, View pillar) {
        // Only LinearLayout params carry a weight, so under any other parent the call does
        // nothing; for example shares of 60 and 40 split the free space 60 to 40.
        ViewGroup.LayoutParams params = pillar.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = share == null ? 0f : share;
            pillar.setLayoutParams(params);
        }
    }

    /**
     * Names a list row's view after the article it shows (its content id), so the article screen
     * can take the view over as a shared element.
     */
    public static void setArticleTransitionName(int contentId, View view) {
        // The view id is appended so names stay unique when several views in one row show the same
        // article; for example article_42_ followed by that view's id.
        androidx.core.view.ViewCompat.setTransitionName(view, "article_" + contentId + "_" + view.getId());
    }
}
