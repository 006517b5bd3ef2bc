// Stand-in for Pollfish's params builder: a() builds the app's SurveyConfig.
package e.j.b.a;

import app.survey.config.SurveyConfig;

import e.j.b.c_2;

public final class a_2 {
    private final String apiKey;
    private Runnable notAvailable;
    private a available;
    private c_2 position;
    private Boolean showPrompt;
    private Boolean testMode;

    public a_2(String apiKey) {
        this.apiKey = apiKey;
    }

    public a_2 c(Runnable listener) {
        notAvailable = listener;
        return this;
    }

    public a_2 d(a listener) {
        available = listener;
        return this;
    }

    public a_2 b(c_2 position) {
        this.position = position;
        return this;
    }

    public a_2 e(boolean showPrompt) {
        this.showPrompt = showPrompt;
        return this;
    }

    public a_2 f(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    /**
     * Unlike Pollfish, the build uses only the api key and the prompt and test flags; the
     * listeners and position are dropped.
     */
    public SurveyConfig a() {
        SurveyConfig.Builder builder = new SurveyConfig.Builder(apiKey);
        if (showPrompt != null) {
            builder.setShowPrompt(showPrompt);
        }
        if (testMode != null) {
            builder.setTestMode(testMode);
        }
        return builder.build();
    }

    public interface a {
        void a(Object surveyInfo);
    }
}
