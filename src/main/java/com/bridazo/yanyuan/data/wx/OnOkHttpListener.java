package com.bridazo.yanyuan.data.wx;

/**
 * @see MyResponse
 */
public interface OnOkHttpListener {

    /**
     * 响应回调
     *
     * @param response 响应包
     */
    void onMyResponse(MyResponse response);
}
