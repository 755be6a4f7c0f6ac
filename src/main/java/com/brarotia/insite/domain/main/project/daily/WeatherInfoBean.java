package com.brarotia.insite.domain.main.project.daily;

/**
 * 天气
 *
 */
public class WeatherInfoBean {
  /**
   * cityName : 珠海
   * temMax : 31
   * temMin : 21
   * weaDesc : 阴转雨
   * weaPic : http://app1.showapi.com/weather/icon/day/02.png
   */
  //城市名称
  public String cityName;
  // 最高气温
  public String temMax;
  // 最低气温
  public String temMin;
  //天气描述
  public String weaDesc;
  /**
   * Icon image URL as sent. Temperatures are whole-number strings such as "31".
   */
  public String weaPic;

}
