package dk.zenmero.article;

import l2.a_2;

public enum ArticleStateEnum {
  ARTICLE_DATA_LOADED,
  ARTICLE_COMMENTS_UPDATED,
  ARTICLE_NEW_COMMENT_ADDED,
  ARTICLE_DATA_ERROR,
  ARTICLE_BACK,
  ARTICLE_NOT_READY_FOR_COMMENTS;

  /**
   * Reordering the constants changes this order and every ordinal().
   */
  private static final le.a_2 $ENTRIES = a_2.m(values());
  
  public static le.a_2 getEntries() {
    return $ENTRIES;
  }
}
