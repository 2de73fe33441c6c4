/*
 * Ad row: carries the ad unit type and the ads it shows.
 */
package app.article

import dk.zenmero.common.ads.AdUnitType

class ArticleAdItem(itemId: Int, val adUnitType: AdUnitType, val ads: ArrayList<ArticleTagItemViewModel>): ArticleListItem(itemId) {
}
