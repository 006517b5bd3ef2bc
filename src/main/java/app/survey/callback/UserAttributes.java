package app.survey.callback;

/**
 * Declares an empty interface with no methods, fields or defaults.
 */
public interface UserAttributes {
}
