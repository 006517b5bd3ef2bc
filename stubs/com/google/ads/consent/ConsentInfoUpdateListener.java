// Stand-in for Google's consent SDK: status update listener (a: status, b: error).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(ConsentStatus status);

    void b(String error);
}
