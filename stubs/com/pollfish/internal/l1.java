// Stand-in for Pollfish's platform info.
package com.pollfish.internal;

import app.survey.config.Platform;

public final class l1 {
    public final Platform a;
    public final int b;

    public l1(Platform a, int b) {
        this.a = a;
        this.b = b;
    }
}
