/*
 * ActionListener whose start, finish and cancel callbacks all do nothing.
 */
package app.vipcenter.callback2;

import app.audio.player.ActionListener;

public final class EmptyPayCallback implements ActionListener {
    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }
}
