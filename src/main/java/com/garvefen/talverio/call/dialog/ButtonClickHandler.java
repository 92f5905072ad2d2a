/*
 * Click callback for the three buttons of CloseRoomDialog, built with a button index and the
 * dialog. Each click fetches the dialog's current listener, so a listener set after the handler
 * was built is still used, and calls the method that matches the index.
 */
package com.garvefen.talverio.call.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 关闭会议弹窗按钮点击：0 取消，1 结束会议，2 离开会议
 */
public final class ButtonClickHandler extends Lambda implements Function1 {
        public final int index;
        /**
         * Kept as Object and cast to CloseRoomDialog on each click; any other object fails with a
         * ClassCastException when a button is pressed.
         */
        public final Object dialog;

        public ButtonClickHandler(int index, Object dialog) {
            // Arity 1 matches Function1: the clicked view is passed to invoke and ignored.
            super(1);
            this.index = index;
            this.dialog = dialog;
        }

        /**
         * Each branch returns quietly when no listener is set. Only cancel dismisses the dialog;
         * ending and leaving leave it to the listener.
         */
        @Override
        public final Object invoke(Object view) {
            switch(index) {
                case 0:
                    CloseRoomDialog.CloseListener cancelListener = ((CloseRoomDialog)this.dialog).getListener();
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    ((CloseRoomDialog)this.dialog).dismiss();
                    return Unit.INSTANCE;
                case 1:
                    CloseRoomDialog.CloseListener closeListener = ((CloseRoomDialog)this.dialog).getListener();
                    if (closeListener != null) {
                        closeListener.onCloseRoom();
                    }

                    return Unit.INSTANCE;
                case 2:
                    CloseRoomDialog.CloseListener exitListener = ((CloseRoomDialog)this.dialog).getListener();
                    if (exitListener != null) {
                        exitListener.onExitRoom();
                    }

                    return Unit.INSTANCE;
                default:
                    // Any index other than 0, 1 or 2 throws a NullPointerException on click.
                    throw null;
            }
        }
    }
