/*
 * Holds int resource identifiers as compile-time constants for code that looks up strings by ID.
 */
package app.gemius;

/**
 * The class is abstract and has only static constants, so it is never instantiated and serves
 * purely as a namespace.
 */
public abstract class StringResources {
    /**
     * Because each field is static final with a constant initializer, Java inlines the value into
     * every caller at compile time, so changing a value here does not reach code compiled against
     * the old one until that code is rebuilt.
     */
    public static final int status_bar_notification_info_overflow = 0x7f140259;
    public static final int gemius_sdk_placeholder_app_id = 0x7f140127;
    public static final int common_google_play_services_enable_button = 0x7f14008e;
    public static final int common_google_play_services_enable_text = 0x7f14008f;
    public static final int common_google_play_services_enable_title = 0x7f140090;
    public static final int common_google_play_services_install_button = 0x7f140091;
    public static final int common_google_play_services_install_text = 0x7f140092;
    public static final int common_google_play_services_install_title = 0x7f140093;
    public static final int common_google_play_services_notification_channel_name = 0x7f140094;
    public static final int common_google_play_services_notification_ticker = 0x7f140095;
    public static final int common_google_play_services_unknown_issue = 0x7f140096;
    public static final int common_google_play_services_unsupported_text = 0x7f140097;
    public static final int common_google_play_services_update_button = 0x7f140098;
    public static final int common_google_play_services_update_text = 0x7f140099;
    public static final int common_google_play_services_update_title = 0x7f14009a;
    public static final int common_google_play_services_updating_text = 0x7f14009b;
    public static final int common_google_play_services_wear_update_text = 0x7f14009c;
    public static final int common_open_on_phone = 0x7f14009d;
    public static final int common_signin_button_text = 0x7f14009e;
    public static final int common_signin_button_text_long = 0x7f14009f;
    /**
     * s1 through s7 are seven consecutive values; code that computes one from another by offset
     * depends on this order and on no gap between them.
     */
    public static final int s1 = 0x7f140244;
    public static final int s2 = 0x7f140245;
    public static final int s3 = 0x7f140246;
    public static final int s4 = 0x7f140247;
    public static final int s5 = 0x7f140248;
    public static final int s6 = 0x7f140249;
    public static final int s7 = 0x7f14024a;
}
