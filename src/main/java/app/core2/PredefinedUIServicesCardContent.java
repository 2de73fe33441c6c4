/*
 * ContentBase variant wrapping a list of services for a card, with value equality, hashing and
 * text form based only on that list.
 */
package app.core2;

import app.security.ContentBase;

import java.util.ArrayList;

public final class PredefinedUIServicesCardContent extends ContentBase {
    public final ArrayList services;

    public PredefinedUIServicesCardContent(ArrayList services) {
        this.services = services;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PredefinedUIServicesCardContent)) {
            return false;
        }
        // Equality delegates to the list's equals, so two cards match when their services lists
        // hold equal elements in the same order.
        if (!this.services.equals(((PredefinedUIServicesCardContent) obj).services)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.services.hashCode();
    }

    @Override
    public final String toString() {
        return "PredefinedUIServicesCardContent(services=" + this.services + ')';
    }
}
