/*
 * Wraps a single ad unit ID fixed at construction; InterstitialPaidListener reads it when
 * reporting.
 */
package app.ads2;

public final class AdUnitIdValue {
    public final String adUnitId;

    public AdUnitIdValue(String str) {
        this.adUnitId = str;
    }
}
