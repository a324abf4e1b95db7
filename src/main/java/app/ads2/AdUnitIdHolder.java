/*
 * Carries one ad unit ID string, set once at construction and never changed.
 */
package app.ads2;

public final class AdUnitIdHolder {
    public final String adUnitId;

    public AdUnitIdHolder(String str) {
        this.adUnitId = str;
    }
}
