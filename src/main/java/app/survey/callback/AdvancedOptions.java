/*
 * Declares an empty interface; implementers take on no methods at all.
 */
package app.survey.callback;

public interface AdvancedOptions {
}
