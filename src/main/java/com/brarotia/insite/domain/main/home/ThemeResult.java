/*
 * Result holding a single boolean success flag, paired with ThemeSaveRequest.
 */
package com.brarotia.insite.domain.main.home;

public class ThemeResult {

    /**
     * 是否成功
     */
    public boolean success;
}
