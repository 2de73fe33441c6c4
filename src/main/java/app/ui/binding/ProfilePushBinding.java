/*
 * Abstract holder for the views of the fragment_profile_push layout: a back button, two ListViews,
 * a background view and two TextViews named teams and tournament. inflate hands the layout to
 * DataBindingUtil with the caller's parent and attach choice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

import dk.zenmero.R;

public abstract class ProfilePushBinding extends s_2 {
    public final View background;
    public final AppCompatButton goBack;
    public static final int NO_ID = 0;
    public final ListView pushList;
    public final TextView teams;
    public final TextView tournament;
    public final ListView tournamentList;

    /**
     * Argument order is button, push list, background, teams text, tournament text, then
     * tournament list, which differs from the order the fields are declared in.
     */
    public ProfilePushBinding(d_2 bindingComponent, View view, AppCompatButton appCompatButton, ListView listView, View view2, TextView textView, TextView textView2, ListView listView2) {
        super(0, view, bindingComponent);
        goBack = appCompatButton;
        pushList = listView;
        background = view2;
        teams = textView;
        tournament = textView2;
        tournamentList = listView2;
    }

    public static ProfilePushBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_push, root, attachToRoot);
    }
}
