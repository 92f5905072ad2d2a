/*
 * Callback contract with three hooks: an action starting, finishing normally and being cancelled.
 */
package app.audio.player;

public interface ActionListener {

    void onStart();

    void onFinish();

    void onCancel();

}
