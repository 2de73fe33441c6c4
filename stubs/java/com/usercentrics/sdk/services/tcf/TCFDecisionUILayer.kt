// Stand-in for the consent SDK (com.usercentrics.sdk.services.tcf): the banner layer a decision is
// taken on.
package com.usercentrics.sdk.services.tcf

enum class TCFDecisionUILayer { FIRST_LAYER, SECOND_LAYER }
