/*
 * Empty utility class with no fields or methods.
 */
package com.brarotia.base.util;

public class BasuUtil {
}
