// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): where the banner shows its logo.
package com.usercentrics.sdk.v2.settings.data

enum class FirstLayerLogoPosition { LEFT, CENTER, RIGHT }
