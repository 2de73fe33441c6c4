package com.google.firebase.crashlytics

import com.google.firebase.Firebase

/** Stand-in for Crashlytics' `Firebase.crashlytics` (see FirebaseCrashlytics). */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
