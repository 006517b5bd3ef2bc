/*
 * Declares one callback that receives a single boolean result value.
 */
package app.ads.listeners;

public interface ResultListener {
    void onResult(boolean result);
}
