/*
 * Carries only the project uid used to request its engineering data.
 */
package com.brarotia.insite.domain.main.project;

public class EngineeringRequest {


    /**
     * projectUid : Y2dptdmoujhdstuibhoje1113
     */

    public String projectUid;


}
