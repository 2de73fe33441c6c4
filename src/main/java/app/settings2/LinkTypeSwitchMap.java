/*
 * Builds, once at class load, a table from PredefinedUIHtmlLinkType ordinals to case numbers 1 to
 * 3. Constants that are not listed keep 0, which matches no case.
 */
package app.settings2;

import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType;

// Maps each PredefinedUIHtmlLinkType ordinal to its switch case index.
public abstract class LinkTypeSwitchMap {
	public static final int[] $SwitchMap$com$usercentrics$sdk$models$settings$PredefinedUIHtmlLinkType;

	static {
		// The table is sized from values() at run time, so every ordinal of the loaded enum fits.
		int[] map = new int[PredefinedUIHtmlLinkType.values().length];
		// Each catch lets the table still load if the enum lacks that constant at run time; that
		// slot then stays 0.
		try {
			map[PredefinedUIHtmlLinkType.ACCEPT_ALL_LINK.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[PredefinedUIHtmlLinkType.DENY_ALL_LINK.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[PredefinedUIHtmlLinkType.SHOW_SECOND_LAYER.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$usercentrics$sdk$models$settings$PredefinedUIHtmlLinkType = map;
	}
}
