package app.coroutines

import kotlinx.coroutines.CoroutineScope

/** The scope the consent code's tasks run in (CoroutineRunner.launchAsync hands its own). */
typealias TaskScope = CoroutineScope
