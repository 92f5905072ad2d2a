/*
 * Wraps one Retrofit Call as LiveData that runs the request the first time an observer becomes
 * active and posts the outcome. A successful body is posted as is, an HTTP error without a body
 * becomes a RequestResult with the status code, and a failure is mapped to a BizException whose
 * code and message become a RequestResult. Codes 98 and 99 log the session out and post null
 * instead. postValue hands results to observers on the main thread, whatever thread Retrofit calls
 * back on.
 */
package com.garvefen.common.network;

import android.net.ParseException;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonParseException;
import com.garvefen.common.App;
import com.garvefen.common.network.model.RequestResult;

import app.http.BizException;
import app.http.CodedRuntimeException;
import app.vm.coroutine.AppSession;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit2.HttpException;

/**
 * 将请求包装为 LiveData，首次激活时发起请求并投递结果
 */
public final class LiveDataCallAdapter$adapt$1 extends LiveData {
    /**
     * Flipped once by compareAndSet in onActive, so later reactivations keep the last posted value
     * instead of running the request again; a Retrofit Call can be executed only once.
     */
    public AtomicBoolean started=new AtomicBoolean(false);

    public final Call call;

    public static final int DEFAULT_CODE = 0;



    public LiveDataCallAdapter$adapt$1(Call call) {
        this.call = call;
    }

    @Override
    public void onActive() {
        super.onActive();

        // Only the first false-to-true transition enqueues the call, even if onActive runs again
        // after observers leave and return.
        if (this.started.compareAndSet(false, true)) {
            call.enqueue( new Callback() {
                public void onFailure( Call call,  Throwable throwable) {
                    // Every branch below assigns e, so it is non-null by the time its code is
                    // checked.
                    BizException e = null;

                    throwable.printStackTrace();

                    // All HTTP statuses share code 1003; only the message depends on the status,
                    // and unlisted statuses get the generic network message.
                    if (throwable instanceof HttpException) {
                        switch (((HttpException)throwable).code()) {
                            case 401:
                                e = new BizException("401（未授权）", throwable,1003);
                                break;
                            case 403:
                                e = new BizException("403（禁止）", throwable,1003);
                                break;
                            case 404:
                                e = new BizException("404（未找到相应页面）", throwable,1003);
                                break;
                            case 408:
                                e = new BizException("408（请求超时）", throwable,1003);
                                break;
                            case 500:
                                e = new BizException("500（服务器内部错误）", throwable,1003);
                                break;
                            case 502:
                                e = new BizException("502（错误网关）", throwable,1003);
                                break;
                            case 503:
                                e = new BizException("503（服务不可用）", throwable,1003);
                                break;
                            case 504:
                                e = new BizException("504（网关超时）", throwable,1003);
                                break;
                            default:
                                e = new BizException("网络错误", throwable,1003);
                        }
                    } else if (throwable instanceof CodedRuntimeException) {
                        // Keeps the exception's own code and falls back to a generic message when
                        // its message is null. This is the only branch whose code is not a fixed
                        // constant, so only it can yield 98 or 99.
                        e=((CodedRuntimeException) throwable).message == null ? new BizException("抱歉，出错了...", throwable,((CodedRuntimeException) throwable).code) : new BizException(((CodedRuntimeException) throwable).message, throwable,((CodedRuntimeException) throwable).code);
                    } else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
                        e = new BizException("网络不稳定，请稍后重试", throwable,1001);
                    } else if (throwable instanceof ConnectException) {
                        e = new BizException("网络连接不可用，请检查手机网络信号", throwable,1002);
                    } else if (throwable instanceof SSLHandshakeException) {
                        e = new BizException("数据验证失败！", throwable,1005);
                    } else if (throwable instanceof ConnectTimeoutException) {
                        // Connect and socket timeouts share code 1006 and the same message.
                        e = new BizException("无法连接到服务器，请稍后重试", throwable,1006);
                    } else if (throwable instanceof SocketTimeoutException) {
                        e = new BizException("无法连接到服务器，请稍后重试", throwable,1006);
                    } else if (throwable instanceof UnknownHostException) {
                        // Also code 1006, but with the connectivity message used for
                        // ConnectException.
                        e = new BizException("网络连接不可用，请检查手机网络信号", throwable,1006);
                    } else {
                        // Any other throwable gets code 1000.
                        e = new BizException("抱歉，出错了...", throwable,1000);
                    }



                    // For 98 or 99 the session is ended and null is posted, so observers must
                    // accept a null value rather than a RequestResult.
                    if (e.code==99 ||e.code==98 ) {
                        AppSession.INSTANCE.logout2();
                        if (App.engine!=null)
                        App.engine.setUnread(e.code);
                        LiveDataCallAdapter$adapt$1.this.postValue((RequestResult)null);
                    } else {

                        // Example: a SocketTimeoutException posts a RequestResult with code 1006,
                        // the timeout message and no data.
                        LiveDataCallAdapter$adapt$1.this.postValue(new RequestResult<>(e.code, e.message, null));
                    }
                }

                public void onResponse( Call call,  Response response) {
                    Object requestResult = response.body();

                    // Example: a 404 whose body is null posts RequestResult(404,
                    // response.message(), null). A successful response with a null body falls
                    // through and posts null.
                    if (requestResult==null && !response.isSuccessful()) {

                    int i = response.code();
                        String msg = response.message();
                        requestResult = new RequestResult<>(i, msg, null);
                    } else if (requestResult instanceof RequestResult) {
                        RequestResult temp_requestResult = (RequestResult)requestResult;


                        if (temp_requestResult.getCode() != 0) {
                            temp_requestResult.setCode(temp_requestResult.getCode());
                        }


                    }

                    // The posted value may be a RequestResult or any other body type, since the
                    // call and LiveData are raw types.
                    LiveDataCallAdapter$adapt$1.this.postValue(requestResult);

                }
            });
        }

    }
}
