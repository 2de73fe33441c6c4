package com.google.firebase.analytics

import android.app.ActivityThread
import com.google.firebase.Firebase

/** Stand-in for Firebase Analytics' `Firebase.analytics` (see FirebaseAnalytics). */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(ActivityThread.currentApplication())
