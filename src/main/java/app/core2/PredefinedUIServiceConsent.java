/*
 * Value object pairing a consent history list with a boolean status, with equality, hashing and
 * text form all derived from these two fields.
 */
package app.core2;

import java.util.ArrayList;

public final class PredefinedUIServiceConsent {
    public final ArrayList history;
    public final boolean status;

    public PredefinedUIServiceConsent(ArrayList history, boolean status) {
        this.history = history;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PredefinedUIServiceConsent)) {
            return false;
        }
        PredefinedUIServiceConsent other = (PredefinedUIServiceConsent) obj;
        // History is compared with the list's own equals, so two histories match when they hold
        // equal elements in the same order.
        if (!this.history.equals(other.history)) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The history hash times 31, plus the Boolean hash, keeps the hash consistent with equals;
        // for example a status of true adds 1231 and false adds 1237.
        int result = this.history.hashCode() * 31;

        return result + Boolean.hashCode(this.status);
    }

    @Override
    public final String toString() {
        return "PredefinedUIServiceConsent(history=" + this.history + ", status=" + this.status + ')';
    }
}
