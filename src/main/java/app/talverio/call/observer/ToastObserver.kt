/*
 * A single shared instance. Only ERROR resources show a toast, LOADING and SUCCESS show nothing,
 * and the message goes to ToastUtils unchecked.
 */
package app.talverio.call.observer

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.garvefen.common.network.model.Resource
import app.network.Status

/**
 * 移除成员的结果：失败时提示后台返回的信息
 */
object ToastObserver : Observer<Resource<Any>> {
    override fun onChanged(resource: Resource<Any>) {
        if (resource.status == Status.ERROR) ToastUtils.showShort(resource.message)
    }
}
