/*
 * Turns a broadcast that carries a JSON "ext" extra into a PushReceiveBean. It then posts the bean
 * on the default EventBus as an Event with code 8, for whichever subscriber handles that code.
 */
package com.welmeria.soulmate.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.bean.PushReceiveBean;
import com.ypy.eventbus.EventBus;

/**
 * 离线推送点击后的本地广播：ext 是 PushReceiveBean 的 json，以 Event 8 交给首页弹出 PushMsgDialog。
 */
public class OfflinePushLocalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String ext = intent.getStringExtra("ext");
        // A missing extra is never parsed, and with the null check below, nothing is posted unless
        // a bean comes back.
        PushReceiveBean pushReceiveBean = ext == null ? null : UtilsGson.getModelfromJson(ext, PushReceiveBean.class);
        if (pushReceiveBean != null) {
            EventBus.getDefault().post(new Event<>(8, pushReceiveBean));
        }
    }
}
