/*
 * Declares an empty interface with no members for model types.
 */
package app.net.model;

public interface BaseModel {

}
