/*
 * Enum holding a single constant, NATIVE, and nothing else besides.
 */
package app.survey.config;

public enum Platform {
    NATIVE
}
