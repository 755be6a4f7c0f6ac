/*
 * Declares an empty interface with no members for client configuration.
 */
package app.net.client;

public interface ClientConfig {

}
