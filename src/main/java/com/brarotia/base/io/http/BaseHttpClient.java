/*
 * Declares no members, so it serves only as a type marker.
 */
package com.brarotia.base.io.http;

public interface BaseHttpClient {

}
