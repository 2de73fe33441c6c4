/*
 * Three display states for an article's comments, normal, locked or empty, with a Kotlin entries
 * list.
 */
package dk.zenmero.article;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommentsState {
  DEFAULT,
  LOCKED_COMMENTS,
  EMPTY_COMMENTS;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
