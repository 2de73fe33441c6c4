package dk.zenmero.common;

import l2.a_2;

public enum SharedPrefType {
  STRING("string"),
  /**
   * The stored type string differs from the constant name, so INTEGER maps to "int".
   */
  INTEGER("int"),
  BOOLEAN("bool"),
  LONG("long");

  private static final le.a_2 $ENTRIES = a_2.m(values());
  private final String type;
  
  private SharedPrefType(String type) {
    this.type = type;
  }
  

  public static le.a_2 getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }
}
