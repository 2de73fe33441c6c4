package com.gemius.sdk.internal.storage;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the Gemius SDK's storage of objects as a set of JSON strings. */
public final class GsonSerializingSetStorage<T> {
  private final Gson gson;
  private final Class<T> type;
  private final SharedPreferencesStringSetStorage storage;

  public GsonSerializingSetStorage(Gson gson, Class<T> type, SharedPreferencesStringSetStorage storage) {
    this.gson = gson;
    this.type = type;
    this.storage = storage;
  }

  public List<T> read() {
    Set<String> values = storage.read();
    if (values == null) {
      return null;
    }
    List<T> items = new ArrayList<>();
    for (String json : values) {
      items.add(gson.fromJson(json, type));
    }
    return items;
  }

  public void write(Collection<T> items) {
    Set<String> values = new HashSet<>();
    for (T item : items) {
      values.add(gson.toJson(item));
    }
    storage.write(values);
  }
}
