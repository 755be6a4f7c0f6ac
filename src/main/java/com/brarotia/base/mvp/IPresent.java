/*
 * Empty interface that declares no methods or constants.
 */
package com.brarotia.base.mvp;

public interface IPresent {
}
