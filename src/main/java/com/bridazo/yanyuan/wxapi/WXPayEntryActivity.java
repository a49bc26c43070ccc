/*
 * Subclasses WXPayBaseEntryActivity without adding or overriding any members.
 */
package com.bridazo.yanyuan.wxapi;

import com.quanenix.social.support.wxapi.WXPayBaseEntryActivity;

public class WXPayEntryActivity extends WXPayBaseEntryActivity {
}
