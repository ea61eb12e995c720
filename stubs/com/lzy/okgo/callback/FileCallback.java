// Stand-in for OkGo 3.x (not served): saves the answer's body to a file, reporting progress, and delivers the file.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    /** A null name takes the last segment of the url. */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        List<String> segments = response.request().url().pathSegments();
        // A null file name here is always taken from the url's last path segment; OkGo first tries
        // the answer's Content-Disposition header and falls back to the url.
        File file = new File(dir, destFileName != null ? destFileName : segments.get(segments.size() - 1));
        ResponseBody body = response.body();
        long total = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                Progress progress = new Progress(done, total);
                HttpUtils.runOnUiThread(() -> downloadProgress(progress));
            }
        }
        return file;
    }
}
