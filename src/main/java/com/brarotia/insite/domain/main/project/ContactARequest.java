package com.brarotia.insite.domain.main.project;

/**
 * The only field is uid, so this request carries nothing but the project's id.
 */
public class ContactARequest {

    /**
     * uid : string
     */
    public String uid; //浅层次的项目的唯一id

}
