// Stand-in for the consent SDK (com.usercentrics.sdk.models.common): option enums the app uses.
package com.usercentrics.sdk.models.common

enum class NetworkMode { WORLD, EU }

enum class UsercentricsLoggerLevel { NONE }

enum class UsercentricsVariant { DEFAULT, CCPA, TCF }

enum class InitialView { NONE, FIRST_LAYER }
