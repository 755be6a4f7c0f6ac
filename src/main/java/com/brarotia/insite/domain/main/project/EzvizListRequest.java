/*
 * Carries a project uid and a nullable Integer status for a list request.
 */
package com.brarotia.insite.domain.main.project;

public class EzvizListRequest {


    /**
     * projectUid : string
     * status : 0
     */

    public String projectUid;
    public Integer status;
}
