// Stand-in for a Pollfish UI-thread survey task.
package com.pollfish.internal;

import android.app.Activity;

import app.survey.SurveyController;
import app.survey.callback.SurveyParams;

public final class j0 extends q {

    public j0(Activity a, SurveyController b, SurveyParams c) {
        super(a, b, c);
    }
}
