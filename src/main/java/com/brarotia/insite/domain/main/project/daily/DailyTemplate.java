/*
 * Holds a daily report template: its text, who last changed it and when, the weather values in
 * baiDuWeatherVo, and the list of variables the template can fill in.
 */
package com.brarotia.insite.domain.main.project.daily;

import java.util.List;

public class DailyTemplate {
    /**
     * baiDuWeatherVo : {"city":"福田区","high":"32.000000","low":"22.000000","wc_day":"无持续风向微风","text_day":"晴","text_night":"晴","pic_night":"1","date":"2022-01-12","week":"周三","wc_night":"无持续风向微风","wd_night":"南风","province":"广东","pic_day":"1","wd_day":"南风","country":"中国"}
     * content : 这是日报模板
     * dailyTemplateVariableVos : [{"variableName":"当前年-月-日","virtiableCode":"YYYY-MM-DD","order":0},{"variableName":"选中日期-月-日","virtiableCode":"SELECT","order":1},{"variableName":"当前日期星期","virtiableCode":"WEEKNUM","order":2},{"variableName":"所在项目位置","virtiableCode":"LOCATION","order":3},{"variableName":"所在项目区县","virtiableCode":"COUNTY","order":4},{"variableName":"百度地图天气","virtiableCode":"BAIDUWEATHER","order":5},{"variableName":"七日天气预报","virtiableCode":"DESELOPERWEATHER","order":6},{"variableName":"风向","virtiableCode":"WIND","order":7}]
     * operator : fbq
     * updateTime : 2021-12-22 15:08:00
     */

    public BaiDuWeatherVo baiDuWeatherVo;

    public String content;

    public String operator;

    public String updateTime;

    /**
     * In the sample each variable also has a code and an order, but DailyTemplateVariableVos maps
     * only variableName, so those two keys are not held.
     */
    public List<DailyTemplateVariableVos> dailyTemplateVariableVos;

}
