package dk.zenmero.article;

import l2.a_2;

public enum UserState {
  VERIFIED,
  UNVERIFIED,
  NO_CREDENTIALS,
  BANNED;

  /**
   * getEntries hands out this one instance, which is never rebuilt.
   */
  private static final le.a_2 $ENTRIES = a_2.m(values());
  
  public static le.a_2 getEntries() {
    return $ENTRIES;
  }
}
