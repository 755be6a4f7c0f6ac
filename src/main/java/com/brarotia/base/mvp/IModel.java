/*
 * Marker interface with no methods, bounding BasePresenter's model type.
 */
package com.brarotia.base.mvp;

public interface IModel {
}
