/*
 * Builds, once at class load, a table from FirstLayerLogoPosition ordinals to case numbers 1 to 3.
 * Constants that are not listed keep 0.
 */
package app.settings2;

import com.usercentrics.sdk.v2.settings.data.FirstLayerLogoPosition;

// Maps each FirstLayerLogoPosition ordinal to its switch case index.
public abstract class LogoPositionSwitchMap {
	public static final int[] $SwitchMap$com$usercentrics$sdk$v2$settings$data$FirstLayerLogoPosition;

	static {
		// The table is sized from values() at run time, so every ordinal of the loaded enum fits.
		int[] map = new int[FirstLayerLogoPosition.values().length];
		// Each catch lets the table still load if that constant is missing at run time.
		try {
			map[FirstLayerLogoPosition.LEFT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[FirstLayerLogoPosition.CENTER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[FirstLayerLogoPosition.RIGHT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$usercentrics$sdk$v2$settings$data$FirstLayerLogoPosition = map;
	}
}
