// Stand-in for Tencent's iLive SDK ILiveRoomManager (not served; a real-time audio engine, not rebuilt): keeps which room this app is in and whether its mic is on, and tells the handlers; no audio flows, and no stream is pushed.
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.data.ILivePushRes;

public class ILiveRoomManager {
    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();
    private static final String MODULE = "ILiveSDK";
    private int roomId;
    private boolean micEnabled;

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    public void createRoom(int roomId, ILiveRoomOption option) {
        createRoom(roomId, option, null);
    }

    public void createRoom(final int roomId, ILiveRoomOption option, ILiveCallBack callBack) {
        enter(roomId, option);
        ILiveSDK.getInstance().notify(h -> h.onCreateRoomSuccess(roomId, String.valueOf(roomId)));
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }

    public void joinRoom(final int roomId, ILiveRoomOption option) {
        enter(roomId, option);
        ILiveSDK.getInstance().notify(h -> h.onJoinRoomSuccess(roomId, String.valueOf(roomId)));
    }

    private void enter(int roomId, ILiveRoomOption option) {
        this.roomId = roomId;
        micEnabled = option.isAutoMic();
    }

    public void enableMic(boolean enable) {
        micEnabled = enable;
    }

    public void quitRoom() {
        if (roomId == 0) {
            return;
        }
        final int left = roomId;
        roomId = 0;
        ILiveSDK.getInstance().notify(h -> h.onQuitRoomSuccess(left, String.valueOf(left)));
    }

    public void startPushStream(ILivePushOption option, ILiveCallBack<ILivePushRes> callBack) {
        callBack.onError(MODULE, -1, "no stream push here");
    }
}
