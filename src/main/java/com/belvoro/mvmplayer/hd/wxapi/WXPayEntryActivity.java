package com.belvoro.mvmplayer.hd.wxapi;

import com.belvoro.player.pay.weixin.WXPayCallbackActivity;

/**
 * WeChat returns payment results to <application id>.wxapi.WXPayEntryActivity; the handling is in
 * WXPayCallbackActivity.
 */
public class WXPayEntryActivity extends WXPayCallbackActivity {
}
