/*
 * Public interface in app.stub.contract that declares no methods.
 */
package app.stub.contract;

public interface Contract {

}
