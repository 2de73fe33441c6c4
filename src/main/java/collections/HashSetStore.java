/*
 * Holds distinct non-null objects in keys, indexed with & mask, so mask must be keys.length minus
 * one for a power-of-two length, which rehash keeps. add and rehash step forward from an object's
 * mixed hash to the first free slot, and removeEntry closes gaps so no probe meets an empty slot
 * before its object.
 */
package collections;

/**
 * An open-addressing hash set whose slot array, mask and size limit its owner (DisposableContainer)
 * sets up and reads directly. Hashes are spread with the golden-ratio multiplier and probing is
 * linear; the table doubles once it holds maxSize entries.
 */
public final class HashSetStore {
    public final int kind;
    public int mask;
    public int size;
    public int maxSize;
    public Object[] keys;

    public HashSetStore(int kind) {
        this.kind = kind;
    }

    static int mix(int x) {
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    public boolean add(Object value) {
        Object[] a = keys;
        int m = mask;
        int pos = mix(value.hashCode()) & m;
        Object curr = a[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            while (true) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        a[pos] = value;
        // With 16 slots maxSize is 12, so the add that makes size 12 doubles keys to 32 slots.
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    /** Empties slot pos and moves later entries of its probe run back so lookups still find them. */
    public boolean removeEntry(Object[] keys, int pos, int mask) {
        size--;
        while (true) {
            int last = pos;
            pos = (pos + 1) & mask;
            Object curr;
            while (true) {
                curr = keys[pos];
                if (curr == null) {
                    keys[last] = null;
                    return true;
                }
                int slot = mix(curr.hashCode()) & mask;
                // This breaks when curr's home slot lies outside the cyclic range after last up to
                // pos, so curr may fill last: with mask 7, last 2 and pos 3, home 1 moves and home
                // 3 stays.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & mask;
            }
            keys[last] = curr;
        }
    }

    void rehash() {
        Object[] a = keys;
        int i = a.length;
        int capacity = i << 1;
        int m = capacity - 1;
        Object[] b = new Object[capacity];
        for (int j = size; j-- != 0; ) {
            // Scanning down from the end, this relies on size counting exactly the stored objects.
            while (a[--i] == null) { }
            int pos = mix(a[i].hashCode()) & m;
            while (b[pos] != null) {
                pos = (pos + 1) & m;
            }
            b[pos] = a[i];
        }
        mask = m;
        maxSize = (int) (capacity * 0.75f);
        keys = b;
    }
}
