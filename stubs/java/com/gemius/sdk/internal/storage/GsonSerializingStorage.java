package com.gemius.sdk.internal.storage;

import com.google.gson.Gson;

/** Stand-in for the Gemius SDK's storage of one object as JSON. */
public final class GsonSerializingStorage<T> {
  private final Gson gson;
  private final Class<T> type;
  private final SharedPreferencesStringStorage storage;

  public GsonSerializingStorage(Gson gson, Class<T> type, SharedPreferencesStringStorage storage) {
    this.gson = gson;
    this.type = type;
    this.storage = storage;
  }

  public T read() {
    String json = storage.read();
    return json == null ? null : gson.fromJson(json, type);
  }

  public void write(T value) { storage.write(gson.toJson(value)); }
}
