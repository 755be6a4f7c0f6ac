package com.brarotia.insite.domain.main.project.daily;

/**
 * Same fields as BaiDuWeatherVo, declared separately. Temperatures are text such as "32.000000".
 */
public class WeatherBean {
  /**
   * city : 福田区
   * high : 32.000000
   * low : 22.000000
   * wc_day : 无持续风向微风
   * text_day : 晴
   * text_night : 晴
   * pic_night : 1
   * date : 2022-01-12
   * week : 周三
   * wc_night : 无持续风向微风
   * wd_night : 南风
   * province : 广东
   * pic_day : 1
   * wd_day : 南风
   * country : 中国
   */

  public String city;
  public String high;
  public String low;
  public String wc_day;
  public String text_day;
  public String text_night;
  public String pic_night;
  public String date;
  public String week;
  public String wc_night;
  public String wd_night;
  public String province;
  public String pic_day;
  public String wd_day;
  public String country;
}
