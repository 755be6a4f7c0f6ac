/*
 * Declares a public class in the observer package with no members.
 */
package app.net.observer;

public class ObserverStub {

}
