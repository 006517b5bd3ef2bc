// Stand-in for Pollfish's survey session: holds the config's callbacks.
package com.pollfish.internal;

import app.survey.callback.AdvancedOptions;
import app.survey.callback.Analytics;
import app.survey.callback.EventListener;
import app.survey.callback.Logger;
import app.survey.callback.PageFilter;
import app.survey.callback.SurveyOptions;
import app.survey.callback.UserAttributes;

public final class s3 {
    public final SurveyOptions a;
    public final Analytics b;
    public final AdvancedOptions c;
    public final PageFilter d;
    public final UserAttributes e;
    public final EventListener f;
    public final Logger g;

    public s3(SurveyOptions a, Analytics b, AdvancedOptions c, PageFilter d, UserAttributes e,
            EventListener f, Logger g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
