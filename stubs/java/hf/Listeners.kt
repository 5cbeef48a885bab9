// Stand-in for XPopup's listeners under the short names some callers use (hf.c_2 confirm, hf.e_2 list selection).
package hf

typealias c_2 = com.lxj.xpopup.interfaces.OnConfirmListener

fun interface e_2 { fun a(position: Int) }
