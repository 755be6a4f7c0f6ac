/*
 * Holds a single uid string and nothing else.
 */
package com.brarotia.insite.domain.main.project;

public class NewProjectBean {

    /**
     * uid : sadfsd
     */

    public String uid;
}
