// Stand-in for the legacy Tencent IM SDK's TIMMessageOfflinePushSettings (old TIM API, not served; a push service, not rebuilt): kept with the message; no offline push is sent.
package com.tencent;

public class TIMMessageOfflinePushSettings {
    private boolean enabled;
    private String descr;
    private byte[] ext;
    private AndroidSettings androidSettings;

    public enum NotifyMode {
        Normal, Custom
    }

    public static class AndroidSettings {
        private String title;
        private NotifyMode notifyMode = NotifyMode.Normal;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNotifyMode(NotifyMode notifyMode) {
            this.notifyMode = notifyMode;
        }
    }

    public static class IOSSettings {
        private boolean badgeEnabled;
        private String sound;

        public void setBadgeEnabled(boolean badgeEnabled) {
            this.badgeEnabled = badgeEnabled;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setAndroidSettings(AndroidSettings androidSettings) {
        this.androidSettings = androidSettings;
    }
}
