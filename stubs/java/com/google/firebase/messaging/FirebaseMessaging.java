package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's registration (the push service can't be reached here):
 * one registration token for the process.
 */
public final class FirebaseMessaging {
  private static final FirebaseMessaging instance = new FirebaseMessaging();

  /**
   * New each launch; the real token persists across launches.
   */
  private final String token = UUID.randomUUID().toString();

  public static FirebaseMessaging getInstance() { return instance; }

  public Task<String> getToken() { return Tasks.forResult(token); }
}
