/*
 * Turns one Retrofit call into a LiveData that delivers its outcome: the call is enqueued the
 * first time an observer becomes active and never again, and the result is posted as the value. A
 * response body is posted as it is, or a RequestResult built from the HTTP status code and message
 * is posted when there is no body and the response failed. Any failure becomes a RequestResult
 * with no data, whose code and user-facing message depend on the exception type.
 */
package com.garvefen.healthmgr.network;

import android.net.ParseException;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonParseException;
import com.garvefen.healthmgr.network.model.RequestResult;

import app.http.BizException;
import app.http.CodedRuntimeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class LiveDataCallAdapter$adapt$1 extends LiveData<Object> {
    public static final int DEFAULT_VALUE = 0;
    public final Call call;
    public AtomicBoolean enqueued = new AtomicBoolean(false);

    public LiveDataCallAdapter$adapt$1(Call call) {
        this.call = call;
    }

    @Override
    public  void onActive() {
        super.onActive();
        // compareAndSet makes later activations or further observers reuse the posted result
        // instead of enqueuing again, which matters because a Retrofit Call can be executed only
        // once.
        if (this.enqueued.compareAndSet(false, true)) {
            call.enqueue(new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {
                    RequestResult requestResult;
                    BizException apiError;
                    // Every failure is mapped to an error result by its type.
                    boolean isConnectException = throwable instanceof ConnectException;
                        // Checks run in order and the first match wins. An HttpException always
                        // gets code 1003 with a message naming its status; for example a 503
                        // response posts RequestResult(1003, "503（服务不可用）", null), and a status
                        // with no message of its own, such as 418, gets the generic network-error
                        // text.
                        if (throwable instanceof HttpException) {
                            String message;
                            int code = ((HttpException) throwable).code();
                            if (code != 401) {
                                if (code != 408) {
                                    if (code != 500) {
                                        if (code != 403) {
                                            if (code != 404) {
                                                switch (code) {
                                                    case 502:
                                                        message = "502（错误网关）";
                                                        break;
                                                    case 503:
                                                        message = "503（服务不可用）";
                                                        break;
                                                    case 504:
                                                        message = "504（网关超时）";
                                                        break;
                                                    default:
                                                        message = "网络错误";
                                                        break;
                                                }
                                            } else {
                                                message = "404（未找到相应页面）";
                                            }
                                        } else {
                                            message = "403（禁止）";
                                        }
                                    } else {
                                        message = "500（服务器内部错误）";
                                    }
                                } else {
                                    message = "408（请求超时）";
                                }
                            } else {
                                message = "401（未授权）";
                            }
                            apiError = new BizException(message, throwable, 1003);
                        } else if (throwable instanceof CodedRuntimeException) {
                            // no specific mapping for this type; it gets the generic error
                            apiError = new BizException("抱歉，出错了...", throwable, 1000);
                        } else if (!(throwable instanceof JsonParseException) && !(throwable instanceof JSONException)
                                && !(throwable instanceof ParseException)) {
                            // A connection failure produces code 1002; other failures are mapped
                            // by type below.
                            if (isConnectException) {
                                apiError = new BizException("网络连接不可用，请检查手机网络信号", throwable, 1002);
                            } else if (throwable instanceof SSLHandshakeException) {
                                apiError = new BizException("数据验证失败！", throwable, 1005);
                            } else if (throwable instanceof ConnectTimeoutException) {
                                // Both timeout types and UnknownHostException share code 1006, the
                                // last with the same text as the 1002 connection case.
                                apiError = new BizException("无法连接到服务器，请稍后重试", throwable, 1006);
                            } else if (throwable instanceof SocketTimeoutException) {
                                apiError = new BizException("无法连接到服务器，请稍后重试", throwable, 1006);
                            } else if (throwable instanceof UnknownHostException) {
                                apiError = new BizException("网络连接不可用，请检查手机网络信号", throwable, 1006);
                            } else {
                                apiError = new BizException("抱歉，出错了...", throwable, 1000);
                            }
                        } else {
                            // JSON or parse errors from Gson, org.json or android.net land here
                            // with code 1001.
                            apiError = new BizException("网络不稳定，请稍后重试", throwable, 1001);
                        }
                        // Only the code and message of the BizException are kept; the throwable
                        // itself is not passed into the posted result.
                        requestResult = new RequestResult(apiError.code, apiError.message, null);
                        LiveDataCallAdapter$adapt$1.this.postValue(requestResult);
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Object body = response.body();
                    // A failed response with no body becomes a RequestResult carrying the HTTP
                    // status, for example 404 with its reason phrase; a successful response with a
                    // null body posts null.
                    if (body == null && !response.isSuccessful()) {
                        int code = response.code();
                        String message = response.message();
                        body = new RequestResult(code, message, null);
                    } else if (body instanceof RequestResult && ((RequestResult) body).getCode() != 0) {
                        ((RequestResult) body).setCode(((RequestResult) body).getCode());
                    }
                    // postValue lets the callback's thread set the value, and observers receive it
                    // on the main thread.
                    LiveDataCallAdapter$adapt$1.this.postValue(body);
                }
            });
        }
    }
}
