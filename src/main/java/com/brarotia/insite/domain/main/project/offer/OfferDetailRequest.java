/*
 * Carries only the uid of the quote whose detail is requested.
 */
package com.brarotia.insite.domain.main.project.offer;

public class OfferDetailRequest {
    public String uid;
}
