/*
 * For layout id 99 with the "layout/match_vote_graph_0" tag, casts the slots of the inflated view
 * to typed views, builds a MatchVoteBinding3 from eight of them and prepares it for its first
 * bind. Id 99 with any other tag, null included, throws IllegalArgumentException, and every other
 * id returns null.
 */
package dk.zenmero;

import app.ui.binding.MatchVoteBinding3;

/**
 * DataBinderMapperImpl's cases for binding classes not built yet, as they stood in its switches
 * (createBinding for codes 1 to 50, tryCreatePart1 for 51 to 100, tryCreatePart2 from 101). Each
 * case moves back into its switch once its binding class builds; until then the mapper returns
 * null for that layout.
 */
final class DataBinderMapperImplParked {
  static ViewDataBinding parked(int localizedLayoutId, View view, Object tag) {
    switch (localizedLayoutId) {
      case (99): {
        if ("layout/match_vote_graph_0".equals(tag)) {
          Object lookupTable = MatchVoteBinding3.sViewsWithIds;
          // Thirteen slots, 0 to 12. Home, away and draw each have a bar and a label; home and
          // away also have a percent text. All of these, plus the root LinearLayout, have their
          // tags cleared.
          Object[] bindings = s_2.q(view, 13, null, MatchVoteBinding3.sViewsWithIds);
          LinearLayout legendLayout = (LinearLayout) bindings[12];
          TextView awayPercent = (TextView) bindings[8];
          TextView awayLabel = (TextView) bindings[7];
          FrameLayout awayBar = (FrameLayout) bindings[6];
          LinearLayout firstLegendRow = (LinearLayout) bindings[9];
          TextView homePercent = (TextView) bindings[3];
          TextView homeLabel = (TextView) bindings[2];
          FrameLayout homeBar = (FrameLayout) bindings[1];
          LinearLayout secondLegendRow = (LinearLayout) bindings[10];
          TextView legendText = (TextView) bindings[11];
          TextView drawLabel = (TextView) bindings[5];
          FrameLayout drawBar = (FrameLayout) bindings[4];
          // Argument order must match MatchVoteBinding3's constructor: away percent, label and
          // bar, then the same for home, then draw label and bar.
          MatchVoteBinding3 binding = new MatchVoteBinding3(null, view, awayPercent, awayLabel, awayBar, homePercent, homeLabel, homeBar, drawLabel,
              drawBar);
          // -1L sets every bit of mDirtyFlags, so the first pass evaluates every binding
          // expression.
          binding.mDirtyFlags = -1L;
          awayPercent.setTag(null);
          awayLabel.setTag(null);
          awayBar.setTag(null);
          homePercent.setTag(null);
          homeLabel.setTag(null);
          homeBar.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          drawLabel.setTag(null);
          drawBar.setTag(null);
          binding.setRootTag(view);
          // invalidateAll comes last, after the tags are cleared and the root tag is set, so the
          // first bind it schedules sees the finished setup.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for match_vote_graph is invalid. Received: " + tag);
      }
    }
    return null;
  }
}
