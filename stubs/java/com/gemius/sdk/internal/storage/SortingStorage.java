package com.gemius.sdk.internal.storage;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Stand-in for the Gemius SDK's storage that hands back its items in the comparator's order. */
public final class SortingStorage<T> {
  private final Comparator<T> comparator;
  private final GsonSerializingSetStorage<T> storage;

  public SortingStorage(Comparator<T> comparator, GsonSerializingSetStorage<T> storage) {
    this.comparator = comparator;
    this.storage = storage;
  }

  public List<T> read() {
    List<T> items = storage.read();
    if (items != null) {
      items.sort(comparator);
    }
    return items;
  }

  public void write(Collection<T> items) { storage.write(items); }
}
