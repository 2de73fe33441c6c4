/*
 * Pairs a label, which goes to the base class constructor, with a predefined button type and a
 * customization object, both exposed as public fields.
 */
package app.core2

import androidx.security.crypto.e_2
import com.usercentrics.sdk.v2.settings.data.Customization as ConsentStorage
import com.usercentrics.sdk.models.settings.PredefinedUIButtonType

class ButtonConfig: e_2 {

    @JvmField
    public val buttonType: PredefinedUIButtonType
    @JvmField
    public val customization: ConsentStorage

    constructor(label: String, type: PredefinedUIButtonType, customization: ConsentStorage): super(label) {
        this.buttonType = type
        this.customization = customization
    }

}
