/*
 * An interface with no methods, so any class may implement it.
 */
package app.survey.callback;

public interface Analytics {
}
