/*
 * Selects which HTTP client and Retrofit builder the factories use.
 */
package com.brarotia.base.io.factory;

public enum FactoryType {
    POST,DOWNLOAD,UPLOAD
}
