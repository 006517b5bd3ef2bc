/*
 * Declares one callback, onConsentReady, which takes no arguments and returns nothing.
 */
package app.ads.listeners;

public interface AdCallback {
    void onConsentReady();
}
