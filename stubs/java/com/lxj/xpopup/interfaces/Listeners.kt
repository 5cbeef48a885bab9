// Stand-in for XPopup (com.lxj.xpopup), which is not served: the listener types the callers use.
package com.lxj.xpopup.interfaces

fun interface OnConfirmListener { fun onConfirm() }
fun interface OnCancelListener { fun onCancel() }
fun interface OnSelectListener { fun onSelect(position: Int, text: String) }
