/*
 * Empty base model implementing the IModel marker interface.
 */
package com.brarotia.base.mvp;

public class BaseModel implements IModel {
}
