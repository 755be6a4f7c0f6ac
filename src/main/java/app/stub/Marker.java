/*
 * Empty public class in app.stub with no fields or methods.
 */
package app.stub;

public class Marker {
}
