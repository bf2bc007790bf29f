/*
 * Stand-in of the Umeng social SDK's platform enum for this project: the platforms the app signs in
 * with or shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
