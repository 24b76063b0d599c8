/*
 * Two calls through which an ad request reports back to its caller.
 */
package unnamed;

/** What the caller of AdManager hears: the ad was shown, and the ad is gone (closed or never came). */
public interface AdCallback {

    void onShow();

    void onClose();
}
