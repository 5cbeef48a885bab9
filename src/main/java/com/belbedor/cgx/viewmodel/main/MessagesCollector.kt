/*
 * Stores the item list of each emitted message page response into a shared list reference.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.main.MessageItem
import com.belbedor.cgx.data.main.MessagePage
import com.belbedor.cgx.net.BaseResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** 消息加载结果写入 [messages]。 */
class MessagesCollector(
    private val messages: Ref.ObjectRef<List<MessageItem>?>,
) : FlowCollector<Any?> {

    /**
     * Null data leaves the reference untouched, while a null content list is stored as an empty
     * list.
     */
    override suspend fun emit(value: Any?) {
        (value as BaseResp<*>).data?.let { data ->
            messages.element = (data as MessagePage).content ?: emptyList()
        }
    }
}
