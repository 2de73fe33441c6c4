/*
 * A when on STRETCH and SCROLL needs no else branch.
 */
package dk.zenmero.mustacheSDK

/**
 * How a header list pager lays out its items: stretched to fill the width, or scrolling.
 */
enum class HeaderListViewPagerTypeEnum {
    STRETCH,
    SCROLL,
}
