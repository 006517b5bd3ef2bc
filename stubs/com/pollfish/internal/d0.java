// Stand-in for a Pollfish UI-thread survey task.
package com.pollfish.internal;

import android.app.Activity;

import app.survey.SurveyController;

public final class d0 extends q {

    public d0(Activity a, SurveyController b) {
        super(a, b, null);
    }
}
