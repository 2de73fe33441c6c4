/*
 * Gathers disposable resources and disposes them all together, storing them either in an
 * open-addressing HashSetStore or in a LinkedList, chosen by kind and kept in the untyped values
 * field. add, remove and dispose each read the volatile disposed flag first and check it again
 * inside synchronized(this), so the lock is skipped once the container is disposed. After dispose,
 * add disposes the incoming resource at once and returns false, and remove returns false. dispose
 * detaches the storage under the lock and disposes its entries outside it, gathering non-fatal
 * failures.
 */
package app.disposable;

import collections.HashSetStore;

import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class DisposableContainer implements DisposableResource {
    /**
     * Goes from false to true once, only inside dispose while the lock is held; it is volatile so
     * the unlocked fast-path checks see the change.
     */
    public volatile boolean disposed;
    /**
     * Null until the first add, then a HashSetStore for kind 0 and a LinkedList otherwise; dispose
     * sets it back to null.
     */
    public Object values;
    /** 0 keeps the resources in a hash set, any other value in a linked list. */
    public final int kind;

    public DisposableContainer(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true when the resource was stored; the storage is created under the lock on the
     * first add.
     */
    public final boolean add(DisposableResource resource) {
        switch (this.kind) {
            case 0:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            HashSetStore set = (HashSetStore) this.values;
                            if (set == null) {
                                set = new HashSetStore(1);
                                // Builds a 16-slot table: numberOfLeadingZeros(15) is 28, so
                                // capacity is 1 << 4 = 16, mask is 15 and maxSize is (int)(16 *
                                // 0.75) = 12.
                                int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
                                set.mask = capacity - 1;
                                set.maxSize = (int) (capacity * 0.75f);
                                set.keys = new Object[capacity];
                                this.values = set;
                            }
                            set.add(resource);
                            return true;
                        }
                    }
                }
                // Reached when either disposed check saw true; the resource is disposed here so it
                // is not left open outside any container.
                resource.dispose();
                return false;
            default:
                // Same locking pattern as the hash-set branch, but duplicates are kept because
                // LinkedList accepts them.
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List list = (LinkedList) this.values;
                            if (list == null) {
                                list = new LinkedList<>();
                                this.values = list;
                            }
                            list.add(resource);
                            return true;
                        }
                    }
                }
                resource.dispose();
                return false;
        }
    }

    /**
     * Returns true only when the resource was found and taken out; a disposed container, or one
     * with no storage yet, returns false without disposing anything.
     */
    public final boolean remove(DisposableResource resource) {
        switch (this.kind) {
            case 0: {
                boolean removed = false;
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            HashSetStore set = (HashSetStore) this.values;
                            if (set == null) {
                                return false;
                            }
                            Object[] keys = (Object[]) set.keys;
                            int mask = set.mask;
                            // spread the hash code before masking it to a slot
                            int hash = resource.hashCode() * -1640531527;
                            // XORs the upper 16 bits into the lower ones before masking, giving a
                            // start slot from 0 to mask, which is 0..15 for the initial 16-slot
                            // table.
                            int index = (hash ^ (hash >>> 16)) & mask;
                            Object obj = keys[index];
                            // An empty start slot means the resource is absent, so removed stays
                            // false.
                            if (obj != null) {
                                if (obj.equals(resource)) {
                                    set.removeEntry(keys, index, mask);
                                } else {
                                    // Linear probing: steps one slot at a time, wrapping through
                                    // the mask, until an equal entry is found or an empty slot
                                    // ends the search with false.
                                    while (true) {
                                        index = (index + 1) & mask;
                                        Object next = keys[index];
                                        if (next == null) {
                                            return false;
                                        }
                                        if (next.equals(resource)) {
                                            set.removeEntry(keys, index, mask);
                                            break;
                                        }
                                    }
                                }
                                removed = true;
                            }
                        }
                    }
                }
                return removed;
            }
            default: {
                boolean removed = false;
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            LinkedList list = (LinkedList) this.values;
                            // LinkedList.remove takes out only the first element equal to the
                            // resource.
                            if (list != null && list.remove(resource)) {
                                removed = true;
                            }
                        }
                    }
                }
                return removed;
            }
        }
    }

    /**
     * Disposes the resource only if this call removed it, so a resource not held here, or any
     * resource once the container is disposed, is left untouched.
     */
    public final boolean removeAndDispose(DisposableResource resource) {
        switch (this.kind) {
            case 0:
                if (!remove(resource)) {
                    return false;
                }
                resource.dispose();
                return true;
            default:
                if (!remove(resource)) {
                    return false;
                }
                ((DisposableResource) resource).dispose();
                return true;
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                if (!this.disposed) {
                    HashSetStore set;
                    List errors;
                    synchronized (this) {
                        // Another thread may have disposed between the unlocked read and taking
                        // the lock; checking again here makes the teardown run once.
                        if (this.disposed) {
                            return;
                        }
                        this.disposed = true;
                        set = (HashSetStore) this.values;
                        errors = null;
                        // Because the storage is detached under the lock, a concurrent add sees
                        // disposed and disposes its own resource instead of adding to storage that
                        // is being torn down.
                        this.values = null;
                    }
                    if (set != null) {
                        // Walks the raw slot array; empty slots hold null and fail the instanceof
                        // check.
                        for (Object obj : (Object[]) set.keys) {
                            if (obj instanceof DisposableResource) {
                                try {
                                    ((DisposableResource) obj).dispose();
                                } catch (Throwable th) {
                                    // Fatal errors are rethrown at once; the others are collected
                                    // so the remaining resources are still disposed.
                                    Exceptions.throwIfFatal(th);
                                    if (errors == null) {
                                        errors = new ArrayList<>();
                                    }
                                    errors.add(th);
                                }
                            }
                        }
                        if (errors != null) {
                            // A single failure is rethrown through ExceptionHelper.wrapOrThrow. Two
                            // or more are bundled into one CompositeException.
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
                return;
            default:
                if (!this.disposed) {
                    List list;
                    List errors;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        this.disposed = true;
                        list = (LinkedList) this.values;
                        errors = null;
                        this.values = null;
                    }
                    if (list != null) {
                        // Resources are disposed in insertion order.
                        for (DisposableResource resource : (List<DisposableResource>) list) {
                            try {
                                resource.dispose();
                            } catch (Throwable th) {
                                Exceptions.throwIfFatal(th);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(th);
                            }
                        }
                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                            }
                            throw new CompositeException(errors);
                        }
                    }
                }
                return;
        }
    }
}
