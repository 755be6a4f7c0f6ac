/*
 * Text values for a share poster, such as project data, contact details, a page url and a QR code
 * string, with no logic.
 */
package com.brarotia.insite.domain.share;

public class SharePosterInfoBean {

    public String projectName;
    public String taskContent;
    public String buildArea;
    public String telephone;
    public String company;
    public String htmlUrl;
    public String projectDay;
    public String statusName;
    public String qrCode;
}
