// Stand-in for Pollfish's survey service: its events come from the survey manager.
package com.pollfish.internal;

import android.app.Activity;

import app.survey.config.SurveyConfig;

public final class h4 {

    public h4(SurveyConfig config, Activity activity) {
    }

    public w3 a() {
        return m1.e.a().e();
    }
}
