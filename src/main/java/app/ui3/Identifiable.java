package app.ui3;

/**
 * An object identified by an integer uuid.
 */
public abstract class Identifiable {
    private int uuid;

    public Identifiable(final int uuid) {
        this.uuid = uuid;
    }

    /** For reading back a serialized row (a search result handed on as a screen's argument). */
    protected Identifiable() {
        this(0);
    }

    public final int getUuid() {
        return this.uuid;
    }

    /**
     * The uuid can change after construction; it is not final.
     */
    public final void setUuid(final int uuid) {
        this.uuid = uuid;
    }

}
