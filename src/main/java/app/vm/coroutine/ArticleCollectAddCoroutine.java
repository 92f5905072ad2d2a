/*
 * A two-state coroutine body. On the first resume it calls addArticleCollect and returns
 * COROUTINE_SUSPENDED if that call suspends. On the next resume, with label 1, it only checks the
 * result for failure and returns Unit. invoke and create each build a fresh copy bound to the
 * given continuation, so every launch has its own label.
 */
package app.vm.coroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Coroutine body that saves an article to the customer's collection (addArticleCollect in ArticleCollectAddCoroutine.kt). */
public final class ArticleCollectAddCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long customerId;
    public final long articleId;
    /**
     * 0 means the call has not been made yet. It is set to 1 before calling, so a later resume
     * skips the call.
     */
    public int label;

    public ArticleCollectAddCoroutine(long customerId, long articleId, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.customerId = customerId;
        this.articleId = articleId;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new ArticleCollectAddCoroutine(customerId, articleId, (Continuation<?>) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ArticleCollectAddCoroutine(customerId, articleId, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result throws here, so an exception from addArticleCollect surfaces from
        // this body.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object r = ArticleCollectAddCoroutineKt.addArticleCollect(customerId, articleId, this);
            // A return that does not suspend falls through to Unit, so the request's own result is
            // dropped.
            if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
        }
        return Unit.INSTANCE;
    }
}
