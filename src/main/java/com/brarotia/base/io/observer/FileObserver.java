/*
 * Declares an empty observer class with no fields or methods.
 */
package com.brarotia.base.io.observer;

public class FileObserver {
}
