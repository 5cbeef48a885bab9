// Stand-in for XPopup's PopupInfo under the name some callers use.
package popup

typealias DialogOptions = com.lxj.xpopup.core.PopupInfo
