/*
 * Binds a match vote panel from a MatchVoteViewModel. Team names, match id, title and subtitle go
 * into TextViews. Three pillars (team one, team two and tie) get a green or grey background
 * depending on whether that option leads, and a weight through BindingAdapters.setVoteShare. Four
 * observable fields are handed to A with indices 0 to 3, and r() maps a change on those indices
 * back to dirty bits 0 to 3. setViewModel sets bit 5 and o() sets bit 6, and h() pairs these with
 * each field's bit so a field reloads when it changed, the model was replaced or a full rebind was
 * asked for.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.i_2;

import app.adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import dk.zenmero.R;
import dk.zenmero.matchdetails.MatchVoteViewModel;

public final class MatchVoteBinding3 extends MatchVoteBinding2 {
    /**
     * Maps four view ids to the fixed indices 9 to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.home_team_vote_ll, 9);
        sViewsWithIds.put(R.id.tie_vote_ll, 10);
        sViewsWithIds.put(R.id.tie_vote_name_tv, 11);
        sViewsWithIds.put(R.id.away_team_vote_ll, 12);
    }

    @Override
    public final void setViewModel(MatchVoteViewModel matchVoteViewModel) {
        // Bit 5 (0x20) is in every mask h() checks, so a new model rereads all fields and
        // reapplies every view.
        this.viewModel = matchVoteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        g(86);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MatchVoteViewModel model = this.viewModel;
        boolean votesHidden;
        String matchIdValue;
        String teamOneName;
        String teamTwoName;
        Drawable teamOneBackground;
        Drawable teamTwoBackground;
        Drawable tieBackground;
        String subtitleValue;
        String titleValue;
        // 0x6f covers bits 0 to 3, 5 and 6; if none of them is set, every value takes the null or
        // false default from the else branch.
        if ((0x6fL & dirtyFlags) != 0L) {
            // 0x61 reloads the vote cache on bit 0, on a new view model (bit 5) or on a full
            // rebind (bit 6).
            long voteDirty = dirtyFlags & 0x61L;
            if (voteDirty != 0L) {
                i_2 voteField;
                if (model != null) {
                    voteField = model.voteCache;
                } else {
                    voteField = null;
                }
                // Index 0 is the localFieldId that r() turns into bit 0, the bit this block
                // watches.
                A(0, voteField);
                String voteValue;
                if (voteField != null) {
                    voteValue = (String) voteField.b;
                } else {
                    voteValue = null;
                }
                if (voteValue != null) {
                    // votesHidden stays false when the cached value is null.
                    votesHidden = voteValue.equals(null);
                } else {
                    votesHidden = false;
                }
                if (voteDirty != 0L) {
                    // When votes are shown this adds 164352 (0x200, 0x8000 and 0x20000), the bits
                    // that later gate the team-two, team-one and tie share lookups. When hidden it
                    // adds 328704 (0x400, 0x10000 and 0x40000), so all three shares stay 0. For
                    // example, with bit 5 set and votesHidden false, dirtyFlags gains 0x28200 and
                    // getVoteShare runs for each option.
                    dirtyFlags |= votesHidden ? 328704L : 164352L;
                }
            } else {
                votesHidden = false;
            }
            // Mask 0x62 pairs bit 1 with bits 5 and 6; index 1 handed to A is the one r() turns
            // back into bit 1.
            if ((dirtyFlags & 0x62L) != 0L) {
                i_2 matchIdField;
                if (model != null) {
                    matchIdField = model.matchIdCache;
                } else {
                    matchIdField = null;
                }
                A(1, matchIdField);
                if (matchIdField != null) {
                    matchIdValue = (String) matchIdField.b;
                } else {
                    matchIdValue = null;
                }
            } else {
                matchIdValue = null;
            }
            // Names and leading flags depend only on the model itself, so only bits 5 and 6 (0x60)
            // recompute them.
            long viewModelDirty = dirtyFlags & 0x60L;
            if (viewModelDirty != 0L) {
                boolean teamOneLeading;
                boolean teamTwoLeading;
                boolean tieLeading;
                if (model != null) {
                    teamOneLeading = model.isLeadingOption(MatchVoteViewModel.VoteOption.TEAM_ONE);
                    teamTwoLeading = model.isLeadingOption(MatchVoteViewModel.VoteOption.TEAM_TWO);
                    teamOneName = model.teamOneName;
                    teamTwoName = model.teamTwoName;
                    tieLeading = model.isLeadingOption(MatchVoteViewModel.VoteOption.TIED);
                } else {
                    teamOneLeading = false;
                    teamTwoLeading = false;
                    tieLeading = false;
                    teamOneName = null;
                    teamTwoName = null;
                }
                if (viewModelDirty != 0L) {
                    // Each leading result is also recorded in a bit pair of its own: 4096/2048 for
                    // team one, 256/128 for team two and 16384/8192 for the tie.
                    dirtyFlags |= teamOneLeading ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= teamTwoLeading ? 256L : 128L;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= tieLeading ? 16384L : 8192L;
                }
                // A leading option gets the green pillar drawable and any other option the grey
                // one, each resolved with its own pillar's context. A null model counts as not
                // leading, so all three pillars turn grey.
                teamOneBackground = teamOneLeading
                        ? AppCompatResources.getDrawable(this.teamOnePillar.getContext(), R.drawable.match_vote_graph_pillar_background_green)
                        : AppCompatResources.getDrawable(this.teamOnePillar.getContext(), R.drawable.match_vote_graph_pillar_background_grey);
                teamTwoBackground = teamTwoLeading
                        ? AppCompatResources.getDrawable(this.teamTwoPillar.getContext(), R.drawable.match_vote_graph_pillar_background_green)
                        : AppCompatResources.getDrawable(this.teamTwoPillar.getContext(), R.drawable.match_vote_graph_pillar_background_grey);
                tieBackground = tieLeading
                        ? AppCompatResources.getDrawable(this.tiePillar.getContext(), R.drawable.match_vote_graph_pillar_background_green)
                        : AppCompatResources.getDrawable(this.tiePillar.getContext(), R.drawable.match_vote_graph_pillar_background_grey);
            } else {
                teamOneBackground = null;
                teamTwoBackground = null;
                tieBackground = null;
                teamOneName = null;
                teamTwoName = null;
            }
            // The subtitle follows bit 2 (0x64) and the title bit 3 (0x68); both are also reloaded
            // on bits 5 and 6.
            if ((dirtyFlags & 0x64L) != 0L) {
                i_2 subtitleField;
                if (model != null) {
                    subtitleField = model.subtitleText;
                } else {
                    subtitleField = null;
                }
                A(2, subtitleField);
                if (subtitleField != null) {
                    subtitleValue = (String) subtitleField.b;
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                i_2 titleField;
                if (model != null) {
                    titleField = model.titleText;
                } else {
                    titleField = null;
                }
                A(3, titleField);
                if (titleField != null) {
                    titleValue = (String) titleField.b;
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
        } else {
            matchIdValue = null;
            teamOneBackground = null;
            teamTwoBackground = null;
            tieBackground = null;
            subtitleValue = null;
            teamOneName = null;
            teamTwoName = null;
            votesHidden = false;
            titleValue = null;
        }
        // Each share is fetched only if its gate bit was set above and a model exists; otherwise
        // it is 0.
        int tieShare = (0x20000L & dirtyFlags) != 0L && model != null ? model.getVoteShare(MatchVoteViewModel.VoteOption.TIED) : 0;
        int teamOneShare = (dirtyFlags & 0x8000L) != 0L && model != null ? model.getVoteShare(MatchVoteViewModel.VoteOption.TEAM_ONE) : 0;
        int teamTwoShare = (dirtyFlags & 0x200L) != 0L && model != null ? model.getVoteShare(MatchVoteViewModel.VoteOption.TEAM_TWO) : 0;
        long shareDirty = dirtyFlags & 0x61L;
        Integer teamTwoWeight;
        Integer teamOneWeight;
        Integer tieWeight;
        // When votes are hidden each weight is null instead of a number. The 0 defaults in the
        // else branch never reach a pillar, because the setVoteShare calls below use the same
        // shareDirty mask.
        if (shareDirty != 0L) {
            teamTwoWeight = votesHidden ? null : teamTwoShare;
            teamOneWeight = votesHidden ? null : teamOneShare;
            tieWeight = votesHidden ? null : tieShare;
        } else {
            teamTwoWeight = 0;
            teamOneWeight = 0;
            tieWeight = 0;
        }
        // Views are written only for the masks that are dirty. For example, a change to the title
        // field alone (bit 3) matches only 0x68 and rewrites just the title view.
        if ((0x60L & dirtyFlags) != 0L) {
            BindingAdapters.setText(this.teamOneNameText, teamOneName);
            this.teamTwoPillar.setBackground(teamTwoBackground);
            BindingAdapters.setText(this.teamTwoNameText, teamTwoName);
            this.teamOnePillar.setBackground(teamOneBackground);
            this.tiePillar.setBackground(tieBackground);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            BindingAdapters.setText(this.matchIdText, matchIdValue);
        }
        if (shareDirty != 0L) {
            BindingAdapters.setVoteShare(teamTwoWeight, this.teamTwoPillar);
            BindingAdapters.setVoteShare(teamOneWeight, this.teamOnePillar);
            BindingAdapters.setVoteShare(tieWeight, this.tiePillar);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            BindingAdapters.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            BindingAdapters.setText(this.subtitleView, subtitleValue);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Bit 6 (0x40) is part of every mask h() checks, so it reloads all fields and
            // reapplies all views.
            this.mDirtyFlags = 64L;
        }
        t();
    }

    // Bits 0-3 mark the observable fields, bit 5 the view model and bit 6 a full rebind.
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return onChangeViewModelTie((i_2) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelTeam((i_2) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelSubs((i_2) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModelHome((i_2) object, fieldId);
    }

    /**
     * Each onChange handler accepts only field id 0 and then sets its own bit:
     * onChangeViewModelTie 1, onChangeViewModelTeam 2, onChangeViewModelSubs 4 and
     * onChangeViewModelHome 8.
     */
    private boolean onChangeViewModelTie(i_2 field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTeam(i_2 field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSubs(i_2 field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelHome(i_2 field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final boolean y(Object variable) {
        // Any variable is treated as the view model; a non-null object of another type throws
        // ClassCastException.
        setViewModel((MatchVoteViewModel) variable);
        return true;
    }

    public MatchVoteBinding3(d_2 bindingComponent, View view, TextView textView, TextView textView2, FrameLayout frameLayout,
            TextView textView3, TextView textView4, FrameLayout frameLayout2, TextView textView5, FrameLayout frameLayout3) {
        super(bindingComponent, view, textView, textView2, frameLayout, textView3, textView4, frameLayout2, textView5, frameLayout3);
    }
}
