/*
 * Carries the uid of the project whose detail is requested.
 */
package com.brarotia.insite.domain.main.project;

public class ProjectDetailRequest {


    /**
     * uid : 项目uid
     */

    public String uid;
}
