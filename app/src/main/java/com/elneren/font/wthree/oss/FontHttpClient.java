/*
 * Wraps one OSS client, created lazily as a singleton, to download objects into the app's font
 * directory and to list files one level below a prefix. The constructor first loads the access key
 * pair from string resources, then builds the client with retries, timeouts and CRC64 checks. Both
 * public methods are asynchronous: they return at once. Each result (a File, a list of FontFile,
 * or null on failure) arrives later through a DownloadCallback. The access key fields are static
 * and public, and the constructor overwrites them.
 */
package com.elneren.font.wthree.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.elneren.font.wthree.App;
import com.elneren.font.wthree.R;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FontHttpClient {

    public static String accessKeyId = "";
    public static String accessKeySecret = "";
    private static final String TAG = "FontHttpClient";

    /**
     * Runs once, during SingletonHolder's class initialization on the first getInstance call.
     */
    private FontHttpClient() {
        // Must run before the provider is built, because the provider takes the two static fields
        // as they stand at this point.
        loadCredentials();
        OSSCredentialProvider clientCredentialProvider1 = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // Failed requests are retried up to 3 times. Connecting or waiting for data gives up after
        // 15000 ms.
        clientConfiguration.setMaxErrorRetry(3);
        clientConfiguration.setConnectionTimeout(15 * 1000);
        clientConfiguration.setSocketTimeout(15 * 1000);
        clientConfiguration.setHttpDnsEnable(false);
        // Makes the SDK verify checksums of transferred data; downloadFile also requests CRC64 per
        // request.
        clientConfiguration.setCheckCRC64(true);

        // The oss.endpoint system property overrides the endpoint; without it, a fixed regional
        // endpoint is used.
        ossClient = new OSSClient(App.getInstance(), System.getProperty("oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com"), clientCredentialProvider1, clientConfiguration);

        // a second client for the hangzhou region is created but not kept
        new OSSClient(App.getInstance(), "https://oss-cn-hangzhou.aliyuncs.com", clientCredentialProvider1, clientConfiguration);
    }

    private void loadCredentials() {
        // Reads both values from string resources, then removes fixed substrings from each. Each
        // replace removes every occurrence, not just the first.
        accessKeyId = App.getInstance().getString(R.string.oss_key1);
        accessKeySecret = App.getInstance().getString(R.string.oss_key2);
        accessKeyId = accessKeyId.replace("29f", "");
        accessKeyId = accessKeyId.replace("uy7", "");

        accessKeySecret = accessKeySecret.replace("iu9", "");
        accessKeySecret = accessKeySecret.replace("Xds", "");
    }

    public static FontHttpClient getInstance() {
        // Loading SingletonHolder on first use runs the constructor exactly once. JVM class
        // initialization does the locking, so concurrent first calls share one instance.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {

        private static final FontHttpClient INSTANCE = new FontHttpClient();
    }

    private final OSS ossClient;


    public void downloadFile(final String objectFile, final DownloadCallback<File> callback) {
        OSSLog.logDebug("get start");
        // Returns without invoking the callback at all, so the caller gets neither progress nor a
        // result.
        if (objectFile == null || objectFile.equals("")) {
            Log.w("AsyncGetImage", "ObjectNull");
            return;
        }
        OSSLog.logDebug("create GetObjectRequest");
        final GetObjectRequest get = new GetObjectRequest("example-bucket", objectFile);

        get.setCRC64(OSSRequest.CRC64Config.YES);
        // Progress counts are forwarded as the SDK reports them; with a null callback they are
        // only logged.
        get.setProgressListener((request, currentSize, totalSize) -> {
            Log.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);

            if (callback != null) {
                callback.onProgress(currentSize, totalSize);
            }

        });
        OSSLog.logDebug("asyncGetObject");
        ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                long length = result.getContentLength();
                File file = null;
                // A zero or unknown length skips reading and writing, and the callback then
                // receives null; so does a stream that ends or fails before length bytes.
                if (length > 0) {
                    // The whole object is held in memory at once, in a buffer sized by the content
                    // length the server reported.
                    byte[] buffer = new byte[(int) length];
                    int readCount = 0;
                    // read may return fewer bytes than asked, so the loop keeps filling from
                    // readCount. For example, 1000 bytes arriving as 600 then 400 gives readCount
                    // 600, then 1000, and the loop ends.
                    while (readCount < length) {
                        try {
                            int read = result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                            if (read < 0) {
                                break;
                            }
                            readCount += read;
                        } catch (Exception e) {
                            OSSLog.logInfo(e.toString());
                            break;
                        }
                    }
                    try {
                        result.getObjectContent().close();
                        if (readCount < length) {
                            // Throwing here sends a short read into the catch below, so a partial
                            // download yields null like any other error.
                            throw new EOFException("read " + readCount + " of " + length + " bytes");
                        }
                        // The substring keeps the leading "/", so "fonts/a.ttf" becomes
                        // fontDir + "/a.ttf". A key without "/" makes substring(-1) throw, and
                        // file stays null.
                        file = new File(App.getInstance().getFontDir() + objectFile.substring(objectFile.lastIndexOf("/")));
                        // try-with-resources closes the stream even when write fails. That failure
                        // reaches the outer catch, which deletes the file.
                        try (FileOutputStream outStream = new FileOutputStream(file)) {
                            outStream.write(buffer);
                        }
                    } catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                        // A font that was not fully written is not kept.
                        if (file != null) {
                            file.delete();
                        }
                        file = null;
                    }
                }
                if (callback != null) {
                    // Called once per success, with the file or with null if nothing was written.
                    callback.onResult(file);
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    public void listFiles(final String prefix, final DownloadCallback<List<FontFile>> callback) {
        // 构造ListObjectsRequest请求。prefix表示列举的object的prefix，maxKeys表示本次list最大返回的文件数量。
        ListObjectsRequest listObjects = new ListObjectsRequest();
        listObjects.setBucketName("example-bucket");
        listObjects.setPrefix(prefix);
        // This single request returns at most 500 summaries, and no follow-up request is made for
        // more.
        listObjects.setMaxKeys(500);

        ossClient.asyncListObjects(listObjects, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                // With a null callback, the summaries are never read.
                if (callback != null) {
                    // prefix must be non-null or this split throws. Only keys one segment deeper
                    // than the prefix are kept. Prefix "fonts/cn" or "fonts/cn/" splits into 2
                    // parts, so prefixMax is 3. "fonts/cn/a.ttf" (3 parts) is kept with name
                    // "a.ttf", while "fonts/cn/x/b.ttf" (4 parts) is skipped.
                    int prefixMax = prefix.split("/").length + 1;
                    List<FontFile> fontFiles = new ArrayList<>();
                    for (OSSObjectSummary summary : result.getObjectSummaries()) {
                        String key = summary.getKey();
                        String[] names = key.split("/");
                        if (names.length == prefixMax) {
                            FontFile ff = new FontFile();
                            ff.setName(names[names.length - 1]);
                            ff.setKey(key);
                            fontFiles.add(ff);
                        }
                    }
                    // An empty list means the listing worked but nothing matched, while null means
                    // the request failed.
                    callback.onResult(fontFiles);
                }
            }

            @Override
            public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

}
