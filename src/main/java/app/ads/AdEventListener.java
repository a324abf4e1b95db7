/*
 * Base ad listener whose callbacks all do nothing, so subclasses override only the events they
 * handle.
 */
package app.ads;

public abstract class AdEventListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(PhLoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
