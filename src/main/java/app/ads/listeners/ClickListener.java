/*
 * Declares one callback that receives an int position and an action string.
 */
package app.ads.listeners;

public interface ClickListener {
    void onClick(int position, String action);
}
