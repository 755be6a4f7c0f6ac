/*
 * Two string fields holding a count and a money sum; both stay text and need parsing before any
 * arithmetic.
 */
package com.brarotia.insite.domain.main.project.offer;

public class OfferBean {
    public String num;
    public String sumMoney;
}
