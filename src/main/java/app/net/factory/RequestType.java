/*
 * Lists the request kinds that pick both the client and the service creator.
 */
package app.net.factory;

/**
 * 请求类型：POST、DOWNLOAD、UPLOAD
 */

public enum RequestType {
    POST,
    DOWNLOAD,
    UPLOAD
}
