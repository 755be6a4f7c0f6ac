/*
 * Empty public class in app.stub.contract with no fields or methods.
 */
package app.stub.contract;

public class Holder {
}
