package com.pollfish.internal;

import app.survey.config.Platform;

// Stand-in for Pollfish's platform lookup.
public final class f_2 {
    public static final f_2 b = new f_2();

    public Platform a() {
        return Platform.NATIVE;
    }
}
