package app.core.listener;

/**
 * onStart runs before the request and onEnd once after it, both on the main thread.
 */
public interface VerifyListener {
    void onStart();

    /* message: "-1" refused, "-2" not verified (cancel holds the text), otherwise verified */
    void onEnd(String title, String message, String cancel);
}
