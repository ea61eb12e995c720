// Stand-in for Tencent's iLive SDK ILiveSDK (not served; a real-time audio engine, not rebuilt): the event handlers and the audio engine; events reach the handlers on the main thread.
package com.tencent.ilivesdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.adapter.AudioEngine;
import com.tencent.ilivesdk.listener.ILiveEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();
    private final List<ILiveEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final AudioEngine audioEngine = new AudioEngine();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public void addEventHandler(ILiveEventHandler handler) {
        handlers.add(handler);
    }

    public void clearEventHandler() {
        handlers.clear();
    }

    public AudioEngine getAudioEngine() {
        return audioEngine;
    }

    /** Tells every handler, on the main thread. */
    public void notify(final Consumer<ILiveEventHandler> event) {
        main.post(() -> handlers.forEach(event));
    }
}
