/*
 * Empty interface type; it declares no methods or constants to implement.
 */
package app.survey.callback;

public interface EventListener {
}
