// Stand-in for Tencent's iLive SDK ILiveRoomOption (not served; a real-time audio engine, not rebuilt): how a room is entered.
package com.tencent.ilivesdk.core;

/**
 * Only autoMic is read, by ILiveRoomManager.enter; the other options are stored but change nothing
 * here.
 */
public class ILiveRoomOption<T> {
    private String controlRole;
    private boolean autoCamera;
    private boolean autoMic;
    private boolean autoSpeaker;
    private int audioCategory;

    public ILiveRoomOption<T> controlRole(String controlRole) {
        this.controlRole = controlRole;
        return this;
    }

    public ILiveRoomOption<T> autoCamera(boolean autoCamera) {
        this.autoCamera = autoCamera;
        return this;
    }

    public ILiveRoomOption<T> autoMic(boolean autoMic) {
        this.autoMic = autoMic;
        return this;
    }

    public ILiveRoomOption<T> autoSpeaker(boolean autoSpeaker) {
        this.autoSpeaker = autoSpeaker;
        return this;
    }

    public ILiveRoomOption<T> audioCategory(int audioCategory) {
        this.audioCategory = audioCategory;
        return this;
    }

    boolean isAutoMic() {
        return autoMic;
    }
}
