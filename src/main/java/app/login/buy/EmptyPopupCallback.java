/*
 * An ActionListener whose start, finish and cancel callbacks all do nothing, for places that need
 * a listener but no reaction.
 */
package app.login.buy;

import app.audio.player.ActionListener;

public final class EmptyPopupCallback implements ActionListener {

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart() {
    }

    public EmptyPopupCallback() {
    }
}
