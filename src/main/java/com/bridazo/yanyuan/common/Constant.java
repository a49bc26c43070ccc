package com.bridazo.yanyuan.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared between screens while the app runs.
 */
public class Constant {

    /** Id of the user whose personal page is shown (the author of the post last opened). */
    public static String tourid = "";

    /** What the WeChat sign-in answer is for: "wxlogin" (sign in) or "wxbound" (bind the account). */
    public static String WXBOUND = "";

    /** Cost of the call that has just ended, read by the conversation screen for its rating sheet. */
    public static String CHATCOST = "";

    /** True once the files of a post being published are all uploaded. */
    public static boolean isRelease = false;

    /** Object keys of the uploaded files of the post being published. */
    public static List<String> upList = new ArrayList<>();

    /** Object keys of the uploaded cover of the post being published. */
    public static List<String> CONSTANT_UpFaceList = new ArrayList<>();
}
