package dk.zenmero.article;

import l2.a_2;

public enum ArticleFetchState {
  DATA_FETCHED,
  DATA_FETCH_FAILED;

  /**
   * Created once when the enum class loads; getEntries returns this same object.
   */
  private static final le.a_2 $ENTRIES = a_2.m(values());
  
  public static le.a_2 getEntries() {
    return $ENTRIES;
  }
}
