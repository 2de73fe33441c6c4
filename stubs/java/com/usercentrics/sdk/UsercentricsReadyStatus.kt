// Stand-in for the consent SDK (com.usercentrics.sdk.UsercentricsReadyStatus): what the consent code
// reports once it is ready; the app's code that reads it hands it on as it is.
package com.usercentrics.sdk

class UsercentricsReadyStatus
