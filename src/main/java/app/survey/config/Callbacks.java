/*
 * A final class with no fields, methods or declared constructors.
 */
package app.survey.config;

public final class Callbacks {
}
