/*
 * Progress indicator that HttpManager shows and PostObserver hides around a request.
 */
package com.brarotia.base.io.ui;

public interface ProcessingView {

     boolean isProcessingShow();
     void processingShow();
     void processingHide();
}
