package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.get
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.bean.CustomerStatus
import com.garvefen.common.bean.HttpResult

/**
 * Reloads the member's card status after a "TYPE_CUSTOMER:CARD_DATE" push; null on any failure.
 */
class CardDateAction(private val customerId: Long) {
    /**
     * This request uses GET; null covers a failure and a response without data.
     */
    suspend fun run(): CustomerStatus? =
        "customer/status".http().params("customer_id" to customerId).get<HttpResult<CustomerStatus>>().await()?.data
}
