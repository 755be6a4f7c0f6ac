/*
 * Empty marker interface shared by error types such as SysError.
 */
package com.brarotia.base.io.error;

public interface BaseError {

}
