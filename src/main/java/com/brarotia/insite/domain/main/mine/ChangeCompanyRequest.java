/*
 * Holds a company code and a source value that starts at 2 unless a caller sets it.
 */
package com.brarotia.insite.domain.main.mine;

public class ChangeCompanyRequest {

    public String companyCode;
    public int source = 2;
}
