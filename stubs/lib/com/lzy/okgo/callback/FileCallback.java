// Stand-in for OkGo's FileCallback: streams the body into destFileDir/destFileName, reporting
// download progress.
package com.lzy.okgo.callback;

import com.lzy.okgo.utils.ProgressTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("下载内容为空");
        }
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // With no name given, only the url path names the file, whereas OkGo's FileConvert
            // first looks at the Content-Disposition header.
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) {
                name = "download";
            }
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + destFileDir);
        }
        File file = new File(dir, name);
        ProgressTracker tracker = new ProgressTracker(this, false, body.contentLength());
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                tracker.add(read);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        tracker.finish();
        return file;
    }
}
