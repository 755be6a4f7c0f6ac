package com.brarotia.base.io.request;

/**
 * Envelope of every API answer: code 200 is success, data holds the payload.
 */
public class BaseResponse<T> {

    public int code;
    public String message;
    public T data;
}
