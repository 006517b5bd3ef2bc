// Stand-in for Pollfish's internal config factory.
package com.pollfish.internal;

import app.survey.config.SurveyConfig;

public final class o {

    public static o4 c(SurveyConfig config, boolean release) {
        return new o4(config.getApiKey(), release);
    }
}
