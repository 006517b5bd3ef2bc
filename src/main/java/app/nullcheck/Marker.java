/*
 * Final class with no fields or methods; it cannot be extended.
 */
package app.nullcheck;

public final class Marker {
}
