/*
 * Holds one process-wide object that plugs the app into the RongIM chat kit. Building it registers
 * it as the conversation, conversation-list, connection-status and incoming-message listener,
 * swaps the default input extension for SealExtensionModule, and turns on read receipts and
 * new-message indicators. Every received message triggers a request for the sender's profile, and
 * the reply is written into RongIM's user-info cache so names and avatars can be shown. Clicking a
 * user avatar inside a conversation opens that user's personal page, while the other click
 * handlers return false and leave the kit's own behaviour in place.
 */
package com.bridazo.yanyuan.util.rongyun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bridazo.yanyuan.mvp.activity.PersonalCenterActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ChattingInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetChattingInfoPresenter;
import com.bridazo.yanyuan.mvp.view.GetChattingInfoView;
import com.bridazo.yanyuan.util.SPUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class SealAppContext implements RongIM.ConversationListBehaviorListener, RongIMClient.OnReceiveMessageListener,
        RongIMClient.ConnectionStatusListener,RongIM.ConversationBehaviorListener,GetChattingInfoView{

    private static final String TAG=SealAppContext.class.getSimpleName();

    private Context mContext;
    /**
     * Set once by init; later init calls keep the first instance and its context.
     */
    private static SealAppContext mRongCloudInstance;
    private RongIM.LocationProvider.LocationCallback mLastLocationCallback;
    public static final String UPDATE_RED_DOT = "update_red_dot";
    public static final String UPDATE_FRIEND= "update_friend";
    public static final String UPDATE_GROUP_NAME = "update_group_name";
    public static final String UPDATE_GROUP_MEMBER = "update_group_member";
    public static final String GROUP_DISMISS = "group_dismiss";
    private String access_code=null;
    private GetChattingInfoPresenter getChattingInfoPresenter;

    private static final int CLICK_CONVERSATION_USER_PORTRAIT = 1;
    /**
     * Building the object is what registers it with RongIM; init guards this so it happens once
     * per process.
     */
    public SealAppContext(Context mContext) {
        this.mContext = mContext;
        initListener();
    }

    /**
     * 创建单例并注册融云监听
     * @param context
     */
    public static void init(Context context) {

        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // one stops two threads that both saw null from each building one.
        if (mRongCloudInstance == null) {
            synchronized (SealAppContext.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new SealAppContext(context);
                }
            }
        }

    }

    /**
     * Returns null until init has run.
     */
    public static SealAppContext getInstance() {
        return mRongCloudInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The receive listener is set inside setInputProvider, so together these calls register all
     * four listener kinds.
     */
    private void initListener() {
        RongIM.setConversationBehaviorListener(this);//设置会话界面操作的监听器。
        RongIM.setConversationListBehaviorListener(this);
        RongIM.setConnectionStatusListener(this);//设置连接状态变化的监听器。

        setInputProvider();
        setReadReceiptConversationType();

        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
    }
    private void setReadReceiptConversationType() {
        Conversation.ConversationType[] types = {
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.DISCUSSION
        };
        // Read receipts are enabled only for private, group and discussion chats.
        RongIM.getInstance().setReadReceiptConversationTypeList(types);
    }
    /**
     * If there is no module list, or it holds no DefaultExtensionModule, the panel is left
     * unchanged; otherwise the first default module found is unregistered and a
     * SealExtensionModule is registered in its place.
     */
    private void setInputProvider() {
        RongIM.setOnReceiveMessageListener(this);//设置接收消息的监听器
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
            }
        }
    }


    /**
     * 接收消息的监听器。
     * @param message 接收到的消息实体。
     * @param i 剩余未拉取消息数目。
     * @return 收到消息是否处理完成，true 表示自己处理铃声和后台通知，false 走融云默认处理方式。
     */
    @Override
    public boolean onReceived(Message message, int i) {
        Log.i("===message",message+"");
        // The access code is re-read for each message so a new login is picked up, and a fresh
        // presenter is created each time with this object as its view.
        access_code= (String) SPUtils.get(mContext,"access_code","");

        getChattingInfoPresenter=new GetChattingInfoPresenter(this);
        // Only the one sender is asked for, wrapped in a one-element array.
        String[] senderuserid=new String[]{message.getSenderUserId()};
        getChattingInfoPresenter.getDataResults(access_code,senderuserid);
        return false;
    }

    @Override
    public void getChattingInfo(BaseBean<List<ChattingInfoEntity>> bean) {
        // Each returned entry replaces the cached name and portrait for its user id; a reply that
        // is not "1" leaves the cache as it was.
        if ("1".equals(bean.getSuccess())){
            //这里将头像和昵称给缓存起来
            for (int i = 0; i < bean.getResult().size(); i++) {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getResult().get(i).getUserid(), bean.getResult().get(i).getNickname(), Uri.parse(bean.getResult().get(i).getPortraiturl())));
            }
        }
    }

    /**
     * The presenter's progress and failure callbacks are not used.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadFailMsg() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * 连接状态监听 ， 以便更好的管理消息通道
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {

        }
    }
    /**
     *  会话列表界面操作的监听器
     * 长按会话列表头像的事件。
     *
     * @param context          上下文。
     * @param conversationType 点击会话头像的会话类型。
     * @param s                会话目标 id。
     * @return 返回true，则不会弹出长按操作菜单。
     */
    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }

    /**
     * 点击会话列表的事件。
     *
     * @param context          上下文。
     * @param view             触发点击的 View。
     * @param uiConversation   会话条目对象。
     * @return 返回true，则不执行融云 SDK 内部逻辑。
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    /**
     * 长按会话列表的事件。
     *
     * @param context          上下文。
     * @param view             触发点击的 View。
     * @param uiConversation   会话条目对象。
     * @return 返回true，则不执行融云 SDK 内部逻辑。
     */
    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    /**
     * Returning false keeps the kit's default action for portrait clicks in the conversation list.
     */
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }

    /**
     * 点击消息中的头像时的事件。
     * @param context
     *         上下文。
     * @param conversationType
     *         点击头像的会话类型。
     * @param userInfo
     *         被点击头像的所属用户的信息。
     * @return 处理结果，如果想终止事件向下传递，返回true。
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // The clicked user's id goes to the personal page as the "tourid" extra, and returning
        // true stops the kit from handling the click itself.
        Intent intent=new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("tourid",userInfo.getUserId());
        context.startActivity(intent);
        return true;
    }

    /**
     * Long presses on avatars, message clicks, link clicks and long presses on messages all return
     * false, so the kit handles them as usual.
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    /**
     *消息点击事件。
     *
     * @param context 上下文
     * @param view    触发点击的 View
     * @param message 被点击的消息的实体信息
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    /**
     * Returning false leaves link handling to the kit.
     */
    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
