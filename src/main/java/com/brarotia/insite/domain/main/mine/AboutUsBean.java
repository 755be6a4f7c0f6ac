/*
 * Groups contact details into five parts: one agreement, one application and one introduction,
 * plus lists of service contacts and cooperation contacts. Every part is a holder with public
 * string fields and no behavior.
 */
package com.brarotia.insite.domain.main.mine;

import java.util.List;

public class AboutUsBean {


  public AgreementBean agreement;
  public Application application;

  public List<ServiceBean> service;

  public List<CooperationBean> cooperation;
  public IntroductionBean introduction;

  public static class CooperationBean {
    public String contactName;
    public String contactPhone;
    public String contactWeixin;

  }

  /**
   * ServiceBean has the same three fields as CooperationBean but is a separate type, so the two
   * lists cannot be mixed.
   */
  public static class ServiceBean {
    public String contactName;
    public String contactPhone;
    public String contactWeixin;

  }

  public static class AgreementBean {
    public String contactAddr;
    public String contactName;

  }

  public static class IntroductionBean {
    public String contactAddr;
    public String contactBeian;
    public String contactName;
    public String contactPhone;
    public String contactRemarks;

  }

  public static class Application {
    public String contactAddr;
    public String contactName;
    public String contactPhone;
    public String contactRemarks;
    public String contactWebsite;

  }
}
