/*
 * The array is sized to the enum and gives BOTTOM case 1, CENTER case 2 and every other constant
 * 0. Each NoSuchFieldError catch leaves a missing constant's slot at 0 so the class still
 * initializes.
 */
package app.popup;

import com.usercentrics.sdk.PopupPosition;

/** Lookup table used to switch over {@link PopupPosition} values. */
public abstract class PopupPositionMapping {
    public static final int[] $SwitchMap$com$usercentrics$sdk$PopupPosition;

    static {
        int[] mapping = new int[PopupPosition.values().length];
        try {
            mapping[PopupPosition.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PopupPosition.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$usercentrics$sdk$PopupPosition = mapping;
    }
}
