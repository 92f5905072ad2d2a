// Stand-in for XPopup 2.x (com.lxj.xpopup.enums.PopupPosition).
package com.lxj.xpopup.enums;

public enum PopupPosition { Left, Right, Top, Bottom }
