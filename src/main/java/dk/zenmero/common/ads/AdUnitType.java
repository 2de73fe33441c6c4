/*
 * Catalogues the ad slots for the front page, articles and live pages. Each constant pairs a
 * default ad unit path and a no-consent path with a fixed AdSize, and callers read these through
 * the getters and choose which path to use. Every size is 320 wide, with a height of 160, 100, 320
 * or 75.
 */
package dk.zenmero.common.ads;

import com.google.android.gms.ads.AdSize;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdUnitType {
   /**
    * Front-page slots; this is the only one that uses the 320 by 160 size.
    */
   AD_ID_NEWS_ADUNIT_1("/NETWORK_CODE/example_app/example_app_forside/example_app_forside_swedishhalftakeover", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedishhalftakeover", new AdSize(320, 160)),
   /**
    * Breaker slots use 320 by 100; this no-consent path is the same as the one in
    * AD_ID_LIVE_BREAKER_1.
    */
   AD_ID_NEWS_BREAKER("/NETWORK_CODE/example_app/example_app_forside/example_app_forside_swedish_breaker1", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_breaker1", new AdSize(320, 100)),
   AD_ID_NEWS_ADUNIT_2("/NETWORK_CODE/example_app/example_app_forside/example_app_forside_swedishtakeover1", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedishtakeover1", new AdSize(320, 320)),
   AD_ID_NEWS_ADUNIT_3("/NETWORK_CODE/example_app/example_app_forside/example_app_forside_swedishtakeover2", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedishtakeover2", new AdSize(320, 320)),
   /**
    * The only slot with the 320 by 75 size.
    */
   AD_ID_ARTICLE_LEAGUE_INTEGRATION("/NETWORK_CODE/example_app/example_app_artikler/example_app_artikler_swedish_integration", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedish_integration", new AdSize(320, 75)),
   /**
    * No-consent paths are reused across pages, e.g. the one ending in swedishtakeover1 serves
    * ARTICLE_ADUNIT_1, NEWS_ADUNIT_2 and LIVE_ADUNIT_1.
    */
   AD_ID_ARTICLE_ADUNIT_1("/NETWORK_CODE/example_app/example_app_artikler/example_app_artikler_swedishtakeover1", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedishtakeover1", new AdSize(320, 320)),
   AD_ID_ARTICLE_ADUNIT_2("/NETWORK_CODE/example_app/example_app_artikler/example_app_artikler_swedishtakeover2", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedishtakeover2", new AdSize(320, 320)),
   AD_ID_ARTICLE_ADUNIT_3("/NETWORK_CODE/example_app/example_app_artikler/example_app_artikler_swedishtakeover3", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedishtakeover3", new AdSize(320, 320)),
   /**
    * Live-page slots alternate between takeovers and breakers in declaration order.
    */
   AD_ID_LIVE_ADUNIT_1("/NETWORK_CODE/example_app/example_app_ros/example_app_ros_swedishtakeover1", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedishtakeover1", new AdSize(320, 320)),
   AD_ID_LIVE_BREAKER_1("/NETWORK_CODE/example_app/example_app_ros/example_app_ros_swedish_breaker1", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_breaker1", new AdSize(320, 100)),
   AD_ID_LIVE_ADUNIT_2("/NETWORK_CODE/example_app/example_app_ros/example_app_ros_swedishtakeover2", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedishtakeover2", new AdSize(320, 320)),
   AD_ID_LIVE_BREAKER_2("/NETWORK_CODE/example_app/example_app_ros/example_app_ros_swedish_breaker2", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_breaker2", new AdSize(320, 100)),
   AD_ID_LIVE_ADUNIT_3("/NETWORK_CODE/example_app/example_app_ros/example_app_ros_swedishtakeover3", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_swedishtakeover3", new AdSize(320, 320)),
   AD_ID_LIVE_BREAKER_3("/NETWORK_CODE/example_app/example_app_ros/example_app_ros_swedish_breaker3", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_breaker3", new AdSize(320, 100)),
   AD_ID_LIVE_BREAKER_4("/NETWORK_CODE/example_app/example_app_ros/example_app_ros_swedish_breaker4", "/NETWORK_CODE/example_app/example_app_noconsent/example_app_noconsent_breaker4", new AdSize(320, 100));

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Ad unit path used in the default case.
    */
   private final String defaultId;
   /**
    * No-consent path; the same value appears on more than one constant, so it cannot map back to a
    * single slot.
    */
   private final String noConsentId;
   /**
    * Each constant holds its own AdSize instance, built when the enum class initializes.
    */
   private final AdSize adSize;

   private AdUnitType(String defaultId, String noConsentId, AdSize adSize) {
      this.defaultId = defaultId;
      this.noConsentId = noConsentId;
      this.adSize = adSize;
   }

   public final String getDefaultId() {
      return this.defaultId;
   }

   public final String getNoConsentId() {
      return this.noConsentId;
   }

   public final AdSize getAdSize() {
      return this.adSize;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
