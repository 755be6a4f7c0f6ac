/*
 * Turns a service interface and a ready client into a service instance, picking the creator by
 * RequestType. DOWNLOAD and UPLOAD use a new creator per call; POST and any other value use the
 * shared DefaultServiceCreator.
 */
package app.net.factory;

import app.net.service.DefaultServiceCreator;
import app.net.service.DownloadServiceCreator;
import app.net.service.UploadServiceCreator;

import okhttp3.OkHttpClient;

/**
 * 根据请求类型选择ServiceCreator
 */

public class ServiceCreator {

    public <T> T createService(Class<T> serviceClass, OkHttpClient client, RequestType requestType) {
        return this.createService(serviceClass, client, requestType, "");
    }

    public <T> T createService(Class<T> serviceClass, OkHttpClient client, RequestType requestType, String uploadType) {
        switch (requestType) {
            case DOWNLOAD:
                return new DownloadServiceCreator().createService(serviceClass, client);
            case UPLOAD:
                UploadServiceCreator uploadServiceCreator = new UploadServiceCreator();
                // The path must be set before createService; only this upload branch reads
                // uploadType.
                uploadServiceCreator.setPath(uploadType);
                return uploadServiceCreator.createService(serviceClass, client);
            case POST:
            default:
                return DefaultServiceCreator.getInstance().createService(serviceClass, client);
        }
    }
}
