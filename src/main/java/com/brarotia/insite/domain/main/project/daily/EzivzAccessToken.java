/*
 * Holds an access token and its expiry time as a long.
 */
package com.brarotia.insite.domain.main.project.daily;

public class EzivzAccessToken {

    /**
     * accessToken :
     * expireTime : 1632283338
     */
    public String accessToken;

    public long expireTime;
}
