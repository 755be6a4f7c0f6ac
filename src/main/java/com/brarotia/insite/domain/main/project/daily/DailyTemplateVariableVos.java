package com.brarotia.insite.domain.main.project.daily;

/**
 * Only variableName is declared. The other keys in the sample have no field here.
 */
public class DailyTemplateVariableVos {
    /**
     * variableName : 当前年-月-日
     * virtiableCode : YYYY-MM-DD
     * order : 0
     */

    public String variableName;
}
