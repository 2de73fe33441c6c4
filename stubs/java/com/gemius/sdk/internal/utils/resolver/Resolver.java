package com.gemius.sdk.internal.utils.resolver;

/** Stand-in for the Gemius SDK's Resolver: a value got at once or handed to a callback. */
public interface Resolver<T> {
  T get();

  void resolve(Callback<T> callback);

  interface Callback<T> {
    void onResolved(T value);
  }
}
