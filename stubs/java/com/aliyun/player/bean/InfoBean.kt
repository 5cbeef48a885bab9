// Stand-in for the Aliyun player SDK (com.aliyun.player.bean), which is not served: the info event the player reports.
package com.aliyun.player.bean

enum class InfoCode { CurrentPosition, BufferedPosition, LoopingStart }

class InfoBean(var code: InfoCode? = null, var extraValue: Long = 0L, var extraMsg: String? = null)
