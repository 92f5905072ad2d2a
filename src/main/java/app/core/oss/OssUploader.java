/*
 * Uploads local files to Alibaba Cloud OSS through one shared OSSClient, reached by
 * Companion.getInstance. uploadFile derives an object key from the parent path, the current date,
 * a type folder chosen by file suffix, the user's nowId and a random name. It then starts a put,
 * or above 5 MB a multipart upload, and records the async task in pendingUploads under that key.
 * Progress reaches UploadCallback through the progress callback classes and ProgressLambda. Each
 * outcome is posted to the main handler as a success or failure task, which removes the key and
 * reports the result, and cancelAll cancels whatever is still recorded.
 */
package app.core.oss;

import android.content.Context;
import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.garvefen.common.bean.Material;
import com.garvefen.common.bean.User;

import io.rong.imlib.common.ExecutorFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.network.RetrofitClient;
import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class OssUploader {
    /**
     * Written once under the Companion lock; volatile, so a thread that skips the lock still sees
     * a fully built uploader.
     */
    public static volatile OssUploader instance;
    public static final Companion companion = new Companion(null);
    /**
     * OSS endpoint of every upload: the production one while the app talks to the production server,
     * else that server root itself as the bucket's own domain (runs and tests: the backend stand-in
     * takes the upload as well). The SDK takes an IP endpoint path-style with a Host header it is not
     * given here, so the loopback goes by its name; the object key follows the endpoint's "/" itself.
     */
    public static String endpoint() {
        // The root is read on each call, and only an exact match with the production root string,
        // trailing slash included, picks the aliyuncs endpoint.
        String root = RetrofitClient.getServerRoot();
        return root.equals("https://www.service.example/") ? "https://oss-cn-beijing.aliyuncs.com" : root.replace("//127.0.0.1", "//localhost").replaceAll("/+$", "");
    }

    /**
     * Off the OSS hosts the SDK sends the Host header it is given: the endpoint's own. An endpoint it takes
     * for an IP (under Robolectric every host that resolves) gets a path starting "//", which a server may
     * refuse as a request target (the JDK's HttpServer does), so the server is its own proxy: the SDK then
     * sends the whole URL as the target.
     */
    static ClientConfiguration clientConfiguration() {
        ClientConfiguration conf = new ClientConfiguration();
        android.net.Uri server = android.net.Uri.parse(endpoint());
        // The production endpoint ends with aliyuncs.com and keeps the SDK defaults; any other
        // endpoint gets the Host header and proxy taken from its own URL.
        if (!endpoint().endsWith("aliyuncs.com")) {
            conf.setIpWithHeader(server.getEncodedAuthority());
            conf.setProxyHost(server.getHost());
            conf.setProxyPort(server.getPort());
        }
        return conf;
    }

    /**
     * In-flight uploads keyed by object key. uploadFile adds an entry after each upload starts and
     * the posted success and failure tasks remove it, so cancelAll reaches only unfinished
     * uploads.
     */
    public final Map<String, OSSAsyncTask<? extends OSSResult>> pendingUploads = new LinkedHashMap<>();
    /**
     * Bucket named in every put and multipart request.
     */
    public final String bucketName = "media-bucket-1";
    /**
     * Base of the file_url returned in Material; it is separate from endpoint(), so the returned
     * URL does not follow the upload host.
     */
    public final String endpointUrl = "https://media-bucket-1.storage.example/";
    /**
     * Built once, when the instance is created, so a later change of server root does not move the
     * token URL.
     */
    public final String tokenUrl = RetrofitClient.getServerRoot() + "api/oss/sts/token";
    public final OSSAuthCredentialsProvider credentialsProvider;
    public final OSSClient ossClient;

    public OssUploader(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");

        // OSSAuthCredentialsProvider fetches temporary STS credentials from tokenUrl; field
        // initializers run before the constructor body, so tokenUrl is already set here.
        credentialsProvider = new OSSAuthCredentialsProvider(tokenUrl);
        // The client keeps the endpoint and configuration computed at this point, even if the
        // server root changes later.
        ossClient = new OSSClient(applicationContext, endpoint(), credentialsProvider, clientConfiguration());
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking: the first unlocked read serves every later call, and the second
         * read inside the lock stops two first callers from each building a client.
         */
        public final OssUploader getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            OssUploader ossUploader = instance;
            if (ossUploader == null) {
                synchronized (this) {
                    ossUploader = instance;
                    if (ossUploader == null) {
                        // The application context is stored rather than the caller's own, and any
                        // context passed by a later caller is ignored.
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                        OssUploader uploader = new OssUploader(applicationContext);
                        instance = uploader;
                        ossUploader = uploader;
                    }
                }
            }
            return ossUploader;
        }
    }

    /**
     * Cancels every recorded task, then empties the map; a completion task posted later calls
     * remove on a key already gone, which changes nothing.
     */
    public final void cancelAll() {
        for (Map.Entry<String, OSSAsyncTask<? extends OSSResult>> entry : pendingUploads.entrySet()) {
            String key = entry.getKey();
            OSSAsyncTask<? extends OSSResult> value = entry.getValue();

            value.cancel();
        }
        pendingUploads.clear();
    }

    /**
     * Needs AppSession.userData to hold a User: otherwise checkNotNull throws before any request
     * starts.
     */
    public final void uploadFile(String fileParentPath, File file, UploadCallback uploadCallback) {
        Intrinsics.checkNotNullParameter(fileParentPath, "fileParentPath");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(uploadCallback, "uploadCallback");

        // A random UUID replaces the original name, so uploading the same file twice gives two
        // distinct object keys.
        String uuid = UUID.randomUUID().toString();
        StringBuilder sb = new StringBuilder();
        sb.append(uuid);

        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        // Index of the last '.', so the extension keeps the dot. For "/a/b.jpg" the name becomes
        // uuid + ".jpg". A path with no dot makes lastIndexOf -1, and the extension is then empty.
        int lastIndexOf = absolutePath.lastIndexOf('.');
        // The substring runs from the dot to the end of the path.
        int length = file.getAbsolutePath().length();
        String extension = lastIndexOf < 0 ? "" : path.substring(lastIndexOf, length);
        Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String…ing(startIndex, endIndex)");
        sb.append(extension);
        final String fileName = sb.toString();

        // SimpleDateFormat uses the device's default time zone, so the date folder follows the
        // local date at upload time.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        AppSession appSession = AppSession.INSTANCE;
        Object value = AppSession.userData.getValue();
        // Throws NullPointerException when no user is loaded, before anything is uploaded.
        Intrinsics.checkNotNull(value);
        final Long nowId = ((User) value).getNowId();
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        String defaultType = "file";
        // Suffix tests are case-sensitive and run image, then video, then audio: "a.png" becomes
        // image, while "clip.MP4" falls through to "file".
        String fileType = (name.endsWith("jpeg") || name.endsWith("jpg") || name.endsWith("png") || name.endsWith("bmp")) ? "image" : (name.endsWith("avi") || name.endsWith("mp4") || name.endsWith("rmvb")) ? "video" : (name.endsWith("mp3") || name.endsWith("aac") || name.endsWith("m4a") || name.endsWith("amr")) ? "audio" : defaultType;

        // With fileParentPath "chat", an image, nowId 42 and name "<uuid>.jpg", the key is
        // "chat/yyyy-MM-dd/image/42/<uuid>.jpg", with the formatted date in place of the pattern.
        final String subPath = simpleDateFormat.format(date) + "/" + fileType + "/" + nowId;
        final String upObjectKey = fileParentPath + "/" + subPath + "/" + fileName;
        // files above 5 MB go through a multipart upload
        if (file.length() > 5242880) {
            final MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this.bucketName, upObjectKey, file.getAbsolutePath());
            // Progress on this path goes through runOnUIThread with the uploader as receiver.
            multipartUploadRequest.setProgressCallback(new MultipartProgressCallback(this, uploadCallback));

            LogUtils.e("开始创建task-1024---------");
            // The callback is passed through the raw OSSCompletedCallback type to fit
            // asyncMultipartUpload's signature, and its methods cast the request and result back.
            OSSAsyncTask<CompleteMultipartUploadResult> asyncTask = this.ossClient.asyncMultipartUpload(multipartUploadRequest, (OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>) (OSSCompletedCallback) new OSSCompletedCallback() {
                @Override
                public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                    MultipartUploadRequest uploadRequest = (MultipartUploadRequest) request;

                    LogUtils.e("资料上传失败----1024------");
                    // The client and service exceptions are neither logged nor forwarded; the
                    // caller only learns success false and gets a null Material.
                    Handler mainHandler = ExecutorFactory.getInstance().getMainHandler();
                    OssUploader owner = OssUploader.this;
                    String objectKey = upObjectKey;
                    UploadCallback callback = uploadCallback;
                    mainHandler.post(new MultipartFailureTask(owner, objectKey, callback));
                }

                @Override
                public void onSuccess(OSSRequest request, OSSResult result) {
                    MultipartUploadRequest uploadRequest = (MultipartUploadRequest) request;
                    CompleteMultipartUploadResult completeMultipartUploadResult = (CompleteMultipartUploadResult) result;
                    Intrinsics.checkNotNullParameter(uploadRequest, "request");
                    Intrinsics.checkNotNullParameter(completeMultipartUploadResult, "result");

                    // Every field starts at its default before three of them are set.
                    Material material = new Material();
                    StringBuilder endpointUrlBuilder = new StringBuilder();
                    endpointUrlBuilder.append(OssUploader.this.endpointUrl);
                    endpointUrlBuilder.append(fileParentPath + "/" + subPath + "/" + fileName);
                    material.setFile_url(endpointUrlBuilder.toString());
                    // file_name is the generated UUID name, not file.getName(), and the URL path
                    // repeats the exact key used for the upload.
                    material.setFile_name(fileName);
                    material.setFile_type(fileType);

                    LogUtils.e("资料上传成功-1024---------");
                    Handler mainHandler = ExecutorFactory.getInstance().getMainHandler();
                    OssUploader owner = OssUploader.this;
                    String objectKey = upObjectKey;
                    UploadCallback callback = uploadCallback;
                    // The result is posted rather than run here, so removing the pendingUploads
                    // entry and calling onUploadFinished both happen on the main handler's thread.
                    mainHandler.post(new MultipartSuccessTask(owner, objectKey, callback, material));
                }
            });
            // The task is recorded only after asyncMultipartUpload returns, under the same key the
            // completion tasks remove.
            this.pendingUploads.put(upObjectKey, asyncTask);
        } else {
            StringBuilder sbData = new StringBuilder();
            sbData.append(fileParentPath);
            sbData.append("/");
            sbData.append(subPath);
            sbData.append("/");
            sbData.append(fileName);
            // The key built here is equal to upObjectKey.
            final PutObjectRequest putObjectRequest = new PutObjectRequest(this.bucketName, sbData.toString(), file.getAbsolutePath());
            // Put progress uses PutProgressCallback, which holds no uploader reference.
            putObjectRequest.setProgressCallback(new PutProgressCallback(uploadCallback));

            LogUtils.e("开始创建task-----------");
            OSSAsyncTask<PutObjectResult> asyncTask = this.ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback() {
                @Override
                public void onSuccess(OSSRequest request, OSSResult result) {
                    PutObjectRequest putRequest = (PutObjectRequest) request;
                    PutObjectResult putObjectResult = (PutObjectResult) result;
                    Intrinsics.checkNotNullParameter(putRequest, "request");
                    Intrinsics.checkNotNullParameter(putObjectResult, "result");

                    LogUtils.e("资料上传成功----------");
                    // This branch sets only file_url and file_name; file_type keeps its default,
                    // unlike in the multipart branch.
                    Material material = new Material();
                    StringBuilder endpointUrlBuilder = new StringBuilder();
                    endpointUrlBuilder.append(OssUploader.this.endpointUrl);
                    endpointUrlBuilder.append(fileParentPath + "/" + subPath + "/" + fileName);
                    material.setFile_url(endpointUrlBuilder.toString());
                    material.setFile_name(fileName);

                    Handler mainHandler = ExecutorFactory.getInstance().getMainHandler();
                    OssUploader owner = OssUploader.this;
                    String objectKey = upObjectKey;
                    UploadCallback callback = uploadCallback;
                    mainHandler.post(new PutSuccessTask(owner, objectKey, callback, material));
                }

                @Override
                public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                    PutObjectRequest putRequest = (PutObjectRequest) request;
                    Intrinsics.checkNotNullParameter(putRequest, "request");

                    LogUtils.e("资料上传失败----------");
                    Handler mainHandler = ExecutorFactory.getInstance().getMainHandler();
                    OssUploader owner = OssUploader.this;
                    String objectKey = upObjectKey;
                    UploadCallback callback = uploadCallback;
                    mainHandler.post(new PutFailureTask(owner, objectKey, callback));
                }
            });
            // Recorded under upObjectKey, the key that PutSuccessTask and PutFailureTask remove.
            this.pendingUploads.put(upObjectKey, asyncTask);
        }
    }
}
