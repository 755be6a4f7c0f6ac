/*
 * Carries the district id for a weather lookup.
 */
package com.brarotia.insite.domain.main.project.daily;

public class WeatherRequest {

    // 区县id
    public String districtId;
}
