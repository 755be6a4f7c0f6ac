/*
 * Result of one upload, with name, suffix and address strings and no logic.
 */
package com.brarotia.insite.domain.upload;

public class UploadBean {

    public String name;
    public String suffixName;
    public String addr;

}
