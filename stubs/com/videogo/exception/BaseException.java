// Stand-in for the Ezviz EZOpenSDK (com.videogo): an SDK call that failed. The stand-in device
// never fails, so nothing throws it.
package com.videogo.exception;

public class BaseException extends Exception {
}
