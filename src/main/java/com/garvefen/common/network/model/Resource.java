/*
 * Pairs a load status with optional data, an error code and an optional message. The Companion
 * factories build each state with a fixed code: 0 for success, -2 for loading, and the caller's
 * code for errors. Fields stay mutable through setters after creation.
 */
package com.garvefen.common.network.model;

import android.text.TextUtils;

import app.network.Status;

public final class Resource<T> {
    /**
     * Sole Companion instance, since its constructor is private; callers reach the factories
     * through it.
     */
    public static final Companion Companion = new Companion();

    private Status status;
    private T data;
    private int errorCode;
    private String message;

    public final T getData() {
        return data;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getMessage() {
        return message;
    }

    public final Status getStatus() {
        return status;
    }

    public final void setData(T t) {
        data = t;
    }

    public final void setErrorCode(int i) {
        errorCode = i;
    }

    public final void setMessage(String str) {
        message = str;
    }

    public final void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Leaves message null; only the four-argument constructor sets it.
     */
    public Resource(Status status, T data, int errorCode) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
    }

    public Resource(Status status, T data, int errorCode, String message) {
        this(status, data, errorCode);
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static final class Companion {
        private Companion() {
        }

        public final < T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, 0);
        }

        public final < T> Resource<T> error(int errorCode, T data) {
            return new Resource<>(Status.ERROR, data, errorCode);
        }

        public final < T> Resource<T> error(int errorCode, String message, T data) {
            Status status = Status.ERROR;
            // TextUtils.isEmpty treats null and "" alike, so either leaves message null instead of
            // storing an empty string.
            return TextUtils.isEmpty(message) ? new Resource<>(status, data, errorCode) : new Resource<>(status, data, errorCode, message);
        }

        public final < T> Resource<T> loading(T data) {

            // -2 marks the loading state; errors carry whatever code the caller passes.
            return new Resource<>(Status.LOADING, data, -2);
        }
    }

}
