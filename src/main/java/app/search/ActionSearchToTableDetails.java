/*
 * Navigation action from the search screen to the table details graph for a tournament. The
 * tournament ids and title are the only values that vary; getArguments adds seasonIds -1 and
 * favorite false to every Bundle.
 */
package app.search;

import android.os.Bundle;

import dk.zenmero.R;

import androidx.navigation.NavDirections;

public final class ActionSearchToTableDetails implements NavDirections {
  public final int tournamentIds;
  /**
   * Must be non-null, because equals and hashCode call methods on it.
   */
  public final String tournamentTitle;

  public ActionSearchToTableDetails(int tournamentIds, String tournamentTitle) {
    this.tournamentIds = tournamentIds;
    this.tournamentTitle = tournamentTitle;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActionSearchToTableDetails)) {
      return false;
    }
    ActionSearchToTableDetails actionSearchFragmenToTableDetailstGraph = (ActionSearchToTableDetails) obj;
    actionSearchFragmenToTableDetailstGraph.getClass();
    if (tournamentIds != actionSearchFragmenToTableDetailstGraph.tournamentIds) {
      return false;
    }
    if (!tournamentTitle.equals(actionSearchFragmenToTableDetailstGraph.tournamentTitle)) {
      return false;
    }
    return true;
  }

  @Override
  public final int getActionId() {
    return R.id.action_searchFragment_to_table_details_graph;
  }

  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    // seasonIds is always -1 from this action.
    bundle.putInt("seasonIds", -1);
    bundle.putInt("tournamentIds", this.tournamentIds);
    bundle.putString("tournamentTitle", this.tournamentTitle);
    bundle.putBoolean("favorite", false);
    return bundle;
  }

  @Override
  public final int hashCode() {
    int hashCode = Integer.hashCode(-1);
    // Integer.hashCode(-1) is -1. With tournamentIds 5 and a title hash of 100, this gives ((5 -
    // 31) * 31 + 100) * 31 + 1237 = -20649.
    return Boolean.hashCode(false) + ((this.tournamentTitle.hashCode() + ((Integer.hashCode(this.tournamentIds) + (hashCode * 31)) * 31)) * 31);
  }

  public final String toString() {
    return "ActionSearchFragmentToTableDetailsGraph(seasonIds=-1, tournamentIds=" + tournamentIds + ", tournamentTitle=" + tournamentTitle + ", favorite=false)";
  }
}
