// Stand-in for TUIKit tuichat's TUIChatService (TUIKit source module, not served): the module's context and its custom message kinds. As in the app's copy of this module, the kinds are the app's own messages in this package, by the businessID in their data: "order_help" (CustomHelpMessage) and "order_invite" (CustomOrderMessage), each with its bean and the holder that shows it.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIChatService {
    private static final Map<String, Class<? extends TUIMessageBean>> BEANS = new HashMap<>();
    /** Holders of the custom kinds; a holder's view type is its index + 1 (0 is the text holder). */
    private static final List<Class<? extends TUIMessageBean>> HOLDER_BEANS = new ArrayList<>();
    private static final List<Class<? extends MessageContentHolder>> HOLDERS = new ArrayList<>();

    static {
        addCustomMessageType("order_help", "bean.message.CustomHelpMessageBean", "ui.view.message.viewholder.CustomHelpMessageHolder");
        addCustomMessageType("order_invite", "bean.message.CustomOrderMessageBean", "ui.view.message.viewholder.CustomOrderMessageHolder");
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }

    /** Registers a kind by the class names of its bean and holder, relative to this package. */
    @SuppressWarnings("unchecked")
    private static void addCustomMessageType(String businessID, String bean, String holder) {
        String pkg = TUIChatService.class.getPackage().getName() + ".";
        try {
            Class<? extends TUIMessageBean> beanClass = (Class<? extends TUIMessageBean>) Class.forName(pkg + bean);
            BEANS.put(businessID, beanClass);
            HOLDER_BEANS.add(beanClass);
            HOLDERS.add((Class<? extends MessageContentHolder>) Class.forName(pkg + holder));
        } catch (ClassNotFoundException e) {
            TUIChatLog.e("TUIChatService", "custom message " + businessID + " not registered: " + e);
        }
    }

    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return BEANS.get(businessID);
    }

    public static int getViewType(TUIMessageBean bean) {
        return HOLDER_BEANS.indexOf(bean.getClass()) + 1;
    }

    /** The holder class of a view type other than 0. */
    public static Class<? extends MessageContentHolder> getHolderClass(int viewType) {
        return HOLDERS.get(viewType - 1);
    }
}
