// Stand-in for the Pollfish entry point: starts a survey session for the activity.
package e.j;

import android.app.Activity;

import app.survey.SurveyController;
import app.survey.config.SurveyConfig;

public final class a {

    public static void l(Activity activity, SurveyConfig config) {
        SurveyController.launch(activity, config);
    }
}
