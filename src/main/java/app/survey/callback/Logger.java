/*
 * Declares an interface with no members for implementers to provide.
 */
package app.survey.callback;

public interface Logger {
}
