/*
 * Wraps the outcome of a network request as a Status, an optional payload, an integer error code
 * and an optional message. The Companion factories set the status and code for each case, and the
 * setters let holders change any field afterwards.
 */
package com.garvefen.healthmgr.network.model;

import android.text.TextUtils;

import app.network.Status;

/**
 * 网络请求返回的模型类
 */
public final class Resource<T> {
    /**
     * Leaves message null; only the four-argument constructor sets it.
     */
    public Resource(Status status, T data, int errorCode) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
    }

    /**
     * Shared factory instance; its constructor is private, so callers use the factories through
     * Resource.Companion.
     */
    public static final Companion Companion = new Companion();

    private Status status;
    private T data;
    private int errorCode;
    private String message;

    public final T getData() {
        return this.data;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Status resultStatus) {
        this.status = resultStatus;
    }

    /**
     * Runs the three-argument constructor first, then also stores the message.
     */
    public Resource(Status status, T data, int errorCode, String message) {
        this(status, data, errorCode);
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static final class Companion {
        private Companion() {
        }

        public final <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, 0);
        }

        public final <T> Resource<T> error(int errorCode, T data) {
            return new Resource<>(Status.ERROR, data, errorCode);
        }

        public final <T> Resource<T> error(int errorCode, String message, T data) {
            Status status = Status.ERROR;
            // TextUtils.isEmpty is true for null or "", so such a message takes the three-argument
            // path and getMessage returns null rather than "".
            if (TextUtils.isEmpty(message)) {
                return new Resource<>(status, data, errorCode);
            }
            return new Resource<>(status, data, errorCode,
                    message);
        }

        public final <T> Resource<T> loading(T data) {
            // Loading resources carry code -2, success carries 0, and errors carry the caller's
            // code.
            return new Resource<>(Status.LOADING, data, -2);
        }

    }
}
