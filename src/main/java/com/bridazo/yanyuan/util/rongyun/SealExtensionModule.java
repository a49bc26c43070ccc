/*
 * Supplies the input-panel plugins for each chat type and returns a new list on each call. The
 * image picker is present for every type, and the gift plugin is added for group, discussion and
 * private chats.
 */
package com.bridazo.yanyuan.util.rongyun;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SealExtensionModule extends DefaultExtensionModule {

  @Override
  public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
    List<IPluginModule> pluginModuleList = new ArrayList<IPluginModule>();

      ImagePlugin imagePlugin = new ImagePlugin();

      MyAudioPlugin myAudioPlugin=new MyAudioPlugin();//语音电话

      MyVideoPlugin myVideoPlugin=new MyVideoPlugin();//视频电话

      MyGiftPlugin myGiftPlugin=new MyGiftPlugin();//礼物


  // Group and discussion chats get image then gift, private chats get the same pair in the same
  // order, and any other type gets the image plugin alone.
  if (conversationType.equals(Conversation.ConversationType.GROUP)
      || conversationType.equals(Conversation.ConversationType.DISCUSSION)) {

      pluginModuleList.add(imagePlugin);
      pluginModuleList.add(myGiftPlugin);


  } else if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {

      pluginModuleList.add(imagePlugin);
      pluginModuleList.add(myGiftPlugin);

  }else {
      pluginModuleList.add(imagePlugin);

  }

    return pluginModuleList;
  }
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Emoticon tabs are the inherited defaults.
        return super.getEmoticonTabs();
    }
}
