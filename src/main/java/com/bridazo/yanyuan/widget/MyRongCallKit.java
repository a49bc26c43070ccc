package com.bridazo.yanyuan.widget;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import io.rong.imlib.RongIMClient;

/**
 * Starts a paid one-to-one voice or video call through RongCloud CallKit. Besides what CallKit
 * needs (the callee and the media type), the call screen gets both users' names, sexes and
 * portraits, the price per minute, the expense type ("3" voice, "4" video), the access code and
 * the seconds that the caller's balance pays for, so that it can end the call in time and charge
 * it. The call screen is started for a result with requestCode; when it ends it leaves the cost in
 * Constant.CHATCOST for the chat screen's rating sheet.
 */
public class MyRongCallKit {

    /** CallKit's actions for an outgoing single voice and video call. */
    public static final String ACTION_SINGLE_AUDIO = "io.rong.intent.action.voip.SINGLEAUDIO";
    public static final String ACTION_SINGLE_VIDEO = "io.rong.intent.action.voip.SINGLEVIDEO";

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    public static void startSingleCall(Activity activity, String targetId, int seconds,
                                       String myId, String myNickname, String mySex, String myPortrait,
                                       String expenseType, String personNickname, String personSex,
                                       String personPortrait, String price, String accessCode,
                                       CallMediaType mediaType, int requestCode) {
        // As CallKit does: no call without a connection to the IM server.
        if (RongIMClient.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            Toast.makeText(activity, "未连接聊天服务器，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(mediaType == CallMediaType.CALL_MEDIA_TYPE_AUDIO
                ? ACTION_SINGLE_AUDIO : ACTION_SINGLE_VIDEO);
        // Limits the intent to this app's package, so only the app's own call screen can take it.
        intent.setPackage(activity.getPackageName());
        intent.putExtra("conversationType", "private");
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", "ACTION_OUTGOING_CALL");
        // Sent as the constant's name, for example "CALL_MEDIA_TYPE_VIDEO".
        intent.putExtra("mediaType", mediaType.name());
        // The key is "min", but the value is the seconds the balance pays for.
        intent.putExtra("min", seconds);
        intent.putExtra("myid", myId);
        intent.putExtra("mynickname", myNickname);
        intent.putExtra("myusersex", mySex);
        intent.putExtra("myPortraiturl", myPortrait);
        intent.putExtra("expensetype", expenseType);
        intent.putExtra("personNickname", personNickname);
        intent.putExtra("personUsersex", personSex);
        intent.putExtra("personPortraiturl", personPortrait);
        intent.putExtra("price", price);
        intent.putExtra("access_code", accessCode);
        // With no activity for the action, startActivityForResult would throw; the user is told
        // instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "暂不支持音视频通话", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result comes back to the activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
