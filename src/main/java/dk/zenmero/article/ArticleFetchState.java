/*
 * Two outcomes of fetching article data, success or failure, also exposed as a Kotlin entries
 * list.
 */
package dk.zenmero.article;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArticleFetchState {
  DATA_FETCHED,
  DATA_FETCH_FAILED;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
