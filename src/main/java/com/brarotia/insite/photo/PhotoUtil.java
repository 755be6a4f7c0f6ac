/*
 * Declares an empty class with no fields or methods.
 */
package com.brarotia.insite.photo;

public class PhotoUtil {
}
