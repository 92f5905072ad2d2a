/*
 * Supplies the network call for one message page to NetworkBoundResource. The constructor captures
 * a repository and a request body. Each call to createCall sends that same body through the
 * repository's MessageApi.
 */
package sysmsg.repository;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;

import app.network.NetworkBoundResource;
import okhttp3.RequestBody;

public final class MessageListDataSource extends NetworkBoundResource<InnerMessageListBean, RequestResult<InnerMessageListBean>> {
    public final MessageRepository repository;
    public final RequestBody request;

    public MessageListDataSource(MessageRepository messageRepository, RequestBody i0Var) {
        super();
        this.repository = messageRepository;
        this.request = i0Var;
    }

    @Override
    public LiveData<RequestResult<InnerMessageListBean>> createCall() {
        return this.repository.api.fetchMessagePage(this.request);
    }
}
