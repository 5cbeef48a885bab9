// Stand-in for XPopup's PopupInfo under the short name some callers use.
package he

typealias f_2 = com.lxj.xpopup.core.PopupInfo
