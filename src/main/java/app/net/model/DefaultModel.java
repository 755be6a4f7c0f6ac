/*
 * Declares a model class with no fields that implements BaseModel.
 */
package app.net.model;

public class DefaultModel implements BaseModel {

}
