/*
 * An empty interface; implementing it requires no method bodies whatsoever.
 */
package app.survey.callback;

public interface SurveyOptions {
}
