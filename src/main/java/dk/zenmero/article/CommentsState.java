package dk.zenmero.article;

import l2.a_2;

public enum CommentsState {
  DEFAULT,
  LOCKED_COMMENTS,
  EMPTY_COMMENTS;

  /**
   * Filled from values() once, in the order the constants are declared.
   */
  private static final le.a_2 $ENTRIES = a_2.m(values());
  
  public static le.a_2 getEntries() {
    return $ENTRIES;
  }
}
