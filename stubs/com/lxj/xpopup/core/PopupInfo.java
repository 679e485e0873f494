// Stand-in for XPopup (com.github.li-xiaojun:XPopup), not served by any registry: only the members this app calls.
package com.lxj.xpopup.core;

/** A popup's settings. */
public class PopupInfo {
    /** A confirm closes the popup. */
    public boolean autoDismiss = true;
    /** The corners' radius of a bottom popup's content, in px. */
    public int borderRadius = 15;
}
