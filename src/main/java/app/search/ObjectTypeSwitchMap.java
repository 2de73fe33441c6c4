/*
 * Lookup table indexed by ObjectTypeEnum ordinal. It returns 1 for TEAM, 2 for TOURNAMENT, and 0
 * for every other constant, so switches can branch on these numbers.
 */
package app.search;

import dk.zenmero.common.enums.ObjectTypeEnum;

public abstract class ObjectTypeSwitchMap {
  public static final int[] $SwitchMap$dk$bold$common$enums$ObjectTypeEnum;

  static {
    int[] iArr = new int[ObjectTypeEnum.values().length];
    // NoSuchFieldError is caught so the table still builds if a constant is absent from the enum
    // at runtime.
    try {
      iArr[ObjectTypeEnum.TEAM.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      iArr[ObjectTypeEnum.TOURNAMENT.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$dk$bold$common$enums$ObjectTypeEnum = iArr;
  }
}
