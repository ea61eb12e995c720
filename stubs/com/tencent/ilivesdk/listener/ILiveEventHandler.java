// Stand-in for Tencent's iLive SDK ILiveEventHandler (not served; a real-time audio engine, not rebuilt): told of login and room events.
package com.tencent.ilivesdk.listener;

/**
 * ILiveLoginManager and ILiveRoomManager here fire only the login, create, join and quit
 * successes, never failures.
 */
public class ILiveEventHandler {
    public void onLoginSuccess(String userId) {
    }

    public void onLoginFailed(String module, String userId, int errCode, String errMsg) {
    }

    public void onForceOffline(String module, String userId, int errCode, String errMsg) {
    }

    public void onCreateRoomSuccess(int roomId, String groupId) {
    }

    public void onCreateRoomFailed(int roomId, String module, int errCode, String errMsg) {
    }

    public void onJoinRoomSuccess(int roomId, String groupId) {
    }

    public void onJoinRoomFailed(int roomId, String module, int errCode, String errMsg) {
    }

    public void onQuitRoomSuccess(int roomId, String groupId) {
    }

    public void onQuitRoomFailed(int roomId, String module, int errCode, String errMsg) {
    }

    public void onRoomMemberIn(int roomId, String groupId, String userId) {
    }

    public void onRoomMemberOut(int roomId, String groupId, String userId) {
    }

    public void onRoomNoAudio(int roomId, String groupId) {
    }
}
