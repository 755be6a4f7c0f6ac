/*
 * Request body for logout whose source field defaults to 2.
 */
package com.brarotia.insite.domain.main.mine;

public class LogoutRequest {
    public int source=2;
}
