// Stand-in for Tencent's iLive SDK ILivePushOption (not served; a real-time audio engine, not rebuilt): how a room's stream would be pushed to a CDN.
package com.tencent.ilivesdk.core;

public class ILivePushOption {
    public enum Encode {
        HLS, RTMP, HLS_AND_RTMP
    }

    public enum RecordFileType {
        NONE, RECORD_HLS_FLV_MP4
    }

    private Encode encode;
    private RecordFileType recordFileType = RecordFileType.NONE;
    private int recordId;

    public ILivePushOption encode(Encode encode) {
        this.encode = encode;
        return this;
    }

    public ILivePushOption setRecordFileType(RecordFileType recordFileType) {
        this.recordFileType = recordFileType;
        return this;
    }

    public ILivePushOption setRecordId(int recordId) {
        this.recordId = recordId;
        return this;
    }
}
