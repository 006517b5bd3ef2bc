// Stand-in for a Pollfish UI-thread survey task.
package com.pollfish.internal;

import android.app.Activity;

import app.survey.SurveyController;

public final class l extends q {

    public l(Activity a, SurveyController b) {
        super(a, b, null);
    }
}
