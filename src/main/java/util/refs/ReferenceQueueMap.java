package util.refs;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class ReferenceQueueMap extends HashMap {

    /**
     * A ReferenceQueue that goes with this map, for references whose cleared entries are to be
     * found later.
     */
    public final ReferenceQueue queue = new ReferenceQueue<>();

}
