package com.quanenix.social.model;

/**
 * Base of the pay parameters handed to PayApi.pay (AlipayContent, WxPayContent).
 */
public abstract class PayBaseContent {
}
