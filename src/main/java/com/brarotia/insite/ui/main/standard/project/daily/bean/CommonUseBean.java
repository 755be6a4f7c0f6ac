/*
 * Carries one public string field, connet, with no methods or behaviour.
 */
package com.brarotia.insite.ui.main.standard.project.daily.bean;

public class CommonUseBean {

    public String connet;
}
