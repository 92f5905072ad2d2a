/*
 * Gives the share manager a single callback instance that accepts the share result and ignores it.
 */
package com.garvefen.common.article.act;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 分享结果回调，结果不做处理
 */
public final class ShareResultCallback extends Lambda implements Function1 {

    public static final ShareResultCallback INSTANCE = new ShareResultCallback();

    public ShareResultCallback() {
        super(1);
    }

    /**
     * Casts the result to Boolean, which throws for any other type, then discards it and returns
     * Unit.
     */
    @Override
    public Object invoke(Object result){
        ((Boolean)result).booleanValue();
        return Unit.INSTANCE;
    }
}
