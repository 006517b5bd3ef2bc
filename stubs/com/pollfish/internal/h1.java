// Stand-in for Pollfish's session factory.
package com.pollfish.internal;

import app.survey.config.SurveyConfig;

public final class h1 {

    public static s3 b(SurveyConfig c) {
        return new s3(c.getSurveyOptions(), c.getAnalytics(), c.getAdvancedOptions(), c.getPageFilter(),
                c.getUserAttributes(), c.getEventListener(), c.getLogger());
    }
}
