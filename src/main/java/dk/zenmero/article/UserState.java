/*
 * Four user account states, from verified to banned, with a Kotlin entries list.
 */
package dk.zenmero.article;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserState {
  VERIFIED,
  UNVERIFIED,
  NO_CREDENTIALS,
  BANNED;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
