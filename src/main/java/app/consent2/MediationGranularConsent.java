/*
 * Immutable value holding five consent flags. All five are set once in the constructor and exposed
 * as public final fields. Equality and hashing cover all five flags, so two instances with the
 * same flags are interchangeable as map keys or set members. Only three flags have getters;
 * analyticsStorage and adStorage are read through the fields.
 */
package app.consent2;

public final class MediationGranularConsent {
    public final boolean eea;
    public final boolean analyticsStorage;
    public final boolean adStorage;
    public final boolean adUserData;
    public final boolean adPersonalization;

    public MediationGranularConsent(boolean eea, boolean analyticsStorage, boolean adStorage, boolean adUserData, boolean adPersonalization) {
        this.eea = eea;
        this.analyticsStorage = analyticsStorage;
        this.adStorage = adStorage;
        this.adUserData = adUserData;
        this.adPersonalization = adPersonalization;
    }

    public final boolean getAdPersonalization() {
        return this.adPersonalization;
    }

    public final boolean getAdUserData() {
        return this.adUserData;
    }

    public final boolean getEea() {
        return this.eea;
    }

    @Override
    public final int hashCode() {
        // Gives the same result as folding the flags in field order with h = h * 31 + next, where
        // Boolean.hashCode is 1231 for true and 1237 for false; with all five false the result is
        // 1180475285.
        return Boolean.hashCode(this.adPersonalization) + (((Boolean.hashCode(this.eea) * 31 + Boolean.hashCode(this.analyticsStorage)) * 31 + Boolean.hashCode(this.adStorage)) * 31 + Boolean.hashCode(this.adUserData)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("MediationGranularConsent(eea=");
        sb2.append(this.eea);
        sb2.append(", analyticsStorage=");
        sb2.append(this.analyticsStorage);
        sb2.append(", adStorage=");
        sb2.append(this.adStorage);
        sb2.append(", adUserData=");
        sb2.append(this.adUserData);
        sb2.append(", adPersonalization=");
        return sb2.append(this.adPersonalization).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediationGranularConsent)) {
            return false;
        }
        MediationGranularConsent mediationGranularConsent = (MediationGranularConsent) obj;
        // A single differing flag makes the objects unequal, and the instanceof check above also
        // rejects null.
        if (this.eea != mediationGranularConsent.eea || this.analyticsStorage != mediationGranularConsent.analyticsStorage || this.adStorage != mediationGranularConsent.adStorage || this.adUserData != mediationGranularConsent.adUserData || this.adPersonalization != mediationGranularConsent.adPersonalization) {
            return false;
        }
        return true;
    }
}
