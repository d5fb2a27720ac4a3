// Stand-in for lzy okhttpserver's DownloadInfo: the state of one download task.
package com.lzy.okhttpserver.download;

import java.io.File;
import java.util.List;

import okhttp3.HttpUrl;

public class DownloadInfo {
    private final String fileName;
    private final String targetPath;
    long downloadLength;
    long totalLength;

    DownloadInfo(String url, String targetFolder) {
        List<String> segments = HttpUrl.parse(url).pathSegments();
        fileName = segments.get(segments.size() - 1);
        targetPath = new File(targetFolder, fileName).getPath();
    }

    public float getProgress() {
        return totalLength > 0 ? (float) downloadLength / totalLength : 0;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getFileName() {
        return fileName;
    }
}
