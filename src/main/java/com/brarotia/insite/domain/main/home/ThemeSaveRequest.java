/*
 * Carries one integer appTheme number to be saved as the theme.
 */
package com.brarotia.insite.domain.main.home;

public class ThemeSaveRequest {
    /**
     * 保存主题编号
     */
    public int appTheme;
}
