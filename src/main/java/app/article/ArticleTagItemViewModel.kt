/*
 * Copies a tag's constructor values into public fields. Several fields hold the same value under
 * different names: name, label and title hold nameValue; apiId, target and id hold apiIdValue;
 * tagData and color hold colorValue.
 */
package app.article

import dk.zenmero.networking.Color

/**
 * A tag of an article as its chip shows it: name (also the label), logo, tag type, the team or
 * tournament id it stands for, colour and whether the chip shows (a team or tournament tag, for a logged-out user).
 */
class ArticleTagItemViewModel(
    nameValue: String,
    imageNameValue: String,
    tagTypeIdValue: Int,
    apiIdValue: Int?,
    colorValue: Color?,
    addRoundTopCornerValue: Boolean
) {
    @JvmField val name: String = nameValue
    @JvmField val label: String = nameValue
    @JvmField val imageName: String = imageNameValue
    @JvmField val type: Int = tagTypeIdValue
    @JvmField val apiId: Int? = apiIdValue
    /** The team or tournament the chip leads to. */
    @JvmField val target: Int? = apiIdValue
    @JvmField val id: Int? = apiIdValue
    @JvmField val title: String = nameValue
    @JvmField val tagData: Color? = colorValue
    @JvmField val color: Color? = colorValue
    /**
     * This is the only mutable field, and it starts from addRoundTopCornerValue.
     */
    @JvmField var selected: Boolean = addRoundTopCornerValue
}
