/*
 * Holds one menu resource ID, written in hex unlike the layout IDs.
 */
package com.garvefen.talverio;

public final class R$menu {
    public static final int ucrop_menu_activity = 0x7f0e0000;

    private R$menu() {
    }
}
