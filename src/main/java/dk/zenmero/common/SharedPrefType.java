/*
 * Names the four value types kept in shared preferences, each tagged with a short string such as
 * "int" or "bool".
 */
package dk.zenmero.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SharedPrefType {
  STRING("string"),
  INTEGER("int"),
  BOOLEAN("bool"),
  LONG("long");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;
  
  private SharedPrefType(String type) {
    this.type = type;
  }
  

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  /**
   * Returns that tag, e.g. INTEGER gives "int".
   */
  public final String getType() {
    return type;
  }
}
