// Stand-in for TUIKit tuicore's ITUINotification (TUIKit source module, not served): told of the events it was registered for with TUICore.registerEvent.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
