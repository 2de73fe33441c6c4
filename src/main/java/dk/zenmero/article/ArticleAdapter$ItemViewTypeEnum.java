/*
 * Lists the kinds of item in the article list, each with a fixed number from 1 to 11 for use as a
 * view type.
 */
package dk.zenmero.article;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArticleAdapter$ItemViewTypeEnum {
  BUFFER(1),
  TOP(2),
  ADVERTISING(3),
  AUTHOR(4),
  TAGS(5),
  WEB(6),
  HEADER(7),
  RELATED(8),
  COMMENTS(9),
  FETCHCOMMENTS(10),
  ARTICLEINPUT(11);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int num;
  
  private ArticleAdapter$ItemViewTypeEnum(int num) {
    this.num = num;
  }
  

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  /**
   * Returns the stored number, not the ordinal, so reordering constants leaves the values
   * unchanged.
   */
  public final int getNum() {
    return num;
  }
}
