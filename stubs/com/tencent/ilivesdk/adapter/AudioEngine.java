// Stand-in for Tencent's iLive SDK AudioEngine (not served; a real-time audio engine, not rebuilt): keeps the chosen output, speaker or earpiece; plays nothing.
package com.tencent.ilivesdk.adapter;

import com.tencent.ilivesdk.ILiveCallBack;

public class AudioEngine {
    public enum AudioOutputMode {
        AudioHeadset, AudioSpeader
    }

    private AudioOutputMode outputMode = AudioOutputMode.AudioSpeader;

    public void setOutputMode(AudioOutputMode mode, ILiveCallBack callBack) {
        outputMode = mode;
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }

    public AudioOutputMode getOutputMode() {
        return outputMode;
    }
}
