/*
 * Marker-style interface: empty, with nothing for an implementer to write.
 */
package app.survey.callback;

public interface PageFilter {
}
