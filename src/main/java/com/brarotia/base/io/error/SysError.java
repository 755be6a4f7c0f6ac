/*
 * Error type that adds nothing beyond the BaseError marker.
 */
package com.brarotia.base.io.error;

public class SysError implements BaseError {
}
