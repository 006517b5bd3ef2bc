// Stand-in for Google's consent SDK: form listener (a: choice made, b: error).
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    public void b(String error) {
    }

    public void c() {
    }

    public void d() {
    }
}
