// Stand-in for Pollfish's platform lookup.
package com.pollfish.internal;

import app.survey.config.Platform;

public final class f_2 {
    public static final f_2 b = new f_2();

    public Platform a() {
        return Platform.NATIVE;
    }
}
