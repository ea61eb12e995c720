// Stand-in for the Sobot customer-service SDK (not served): its voice recorder, recording 16 kHz mono PCM from the microphone through android.media.AudioRecord into a WAV file.
package com.sobot.chat.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ExtAudioRecorder {
    private static final int RATE = 16000;
    private String outputFile;
    private AudioRecord record;
    private Thread writer;

    public interface AudioRecorderListener {
        void onHasPermission();

        void onNoPermission();
    }

    /** Only uncompressed (WAV) recording is asked for by the app. */
    public static ExtAudioRecorder getInstanse(boolean recordingCompressed) {
        // The recordingCompressed argument is ignored, and a WAV recorder is always returned. The
        // common ExtAudioRecorder returns a MediaRecorder-based compressed recorder when it is
        // true.
        return new ExtAudioRecorder();
    }

    public void setOutputFile(String path) {
        outputFile = path;
    }

    public void prepare() {
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 4096));
    }

    /** A microphone that cannot be opened (no permission) is reported by onNoPermission. */
    public void start(AudioRecorderListener listener) {
        if (record == null || record.getState() != AudioRecord.STATE_INITIALIZED) {
            listener.onNoPermission();
            return;
        }
        record.startRecording();
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            listener.onNoPermission();
            return;
        }
        listener.onHasPermission();
        AudioRecord source = record;
        writer = new Thread(() -> write(source));
        writer.start();
    }

    /** Stops recording and waits until the WAV file is complete. */
    public void stop() {
        if (record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) record.stop();
        try {
            if (writer != null) writer.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        writer = null;
    }

    public void release() {
        stop();
        if (record != null) record.release();
        record = null;
    }

    private void write(AudioRecord source) {
        try (RandomAccessFile out = new RandomAccessFile(outputFile, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            byte[] buffer = new byte[4096];
            long data = 0, begin = System.nanoTime();
            while (source.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                // never more than the microphone can have produced so far
                if (data >= (System.nanoTime() - begin) / 1000000 * RATE * 2 / 1000) {
                    Thread.sleep(20);
                    continue;
                }
                int n = source.read(buffer, 0, buffer.length);
                if (n > 0) {
                    out.write(buffer, 0, n);
                    data += n;
                }
            }
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt((int) (36 + data)).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt((int) data);
            out.seek(0);
            out.write(header.array());
        } catch (IOException | InterruptedException e) {
            Log.e("sobot", "recording failed", e);
        }
    }
}
