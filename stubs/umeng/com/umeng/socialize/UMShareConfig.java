/*
 * Stand-in of the Umeng social SDK's share/auth configuration for this project. The stand-in
 * service has no option to set, so it is only carried to UMShareAPI.setShareConfig.
 */
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig() {
    }
}
