package app.ui3;

/**
 * An object identified by an integer uuid.
 */
public abstract class Identifiable {
    private int uuid;

    public Identifiable(final int uuid) {
        this.uuid = uuid;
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
