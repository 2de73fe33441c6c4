/*
 * Six states an article screen can signal, covering data load, comment updates, errors, going back
 * and comments not yet ready.
 */
package dk.zenmero.article;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArticleStateEnum {
  ARTICLE_DATA_LOADED,
  ARTICLE_COMMENTS_UPDATED,
  ARTICLE_NEW_COMMENT_ADDED,
  ARTICLE_DATA_ERROR,
  ARTICLE_BACK,
  ARTICLE_NOT_READY_FOR_COMMENTS;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
