package com.google.firebase.remoteconfig

import android.app.ActivityThread
import com.google.firebase.Firebase

/** Stand-in for Remote Config's `Firebase.remoteConfig` (see FirebaseRemoteConfig). */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance(ActivityThread.currentApplication())
