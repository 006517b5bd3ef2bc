// Stand-in for Pollfish's UI-thread survey tasks: each records itself as the view's last task.
package com.pollfish.internal;

import android.app.Activity;

import app.survey.SurveyController;
import app.survey.callback.SurveyParams;

public abstract class q implements Runnable {
    public final Activity a;
    public final SurveyController b;
    public final SurveyParams c;

    q(Activity a, SurveyController b, SurveyParams c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        SurveyController.getSurveyView(b).j = this;
    }
}
