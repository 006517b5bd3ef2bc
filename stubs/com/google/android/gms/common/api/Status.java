// Stand-in for a Play services status.
package com.google.android.gms.common.api;

public class Status {
    private final String a;

    public Status(String message) {
        a = message;
    }

    public String getStatusMessage() {
        return a;
    }
}
