package app.media;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Wraps MediaPlayer and mirrors its lifecycle in a public state field, updated only after the base
 * call returns, so a call that throws leaves state unchanged.
 */
public class AudioPlayer2 extends MediaPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    public enum State {
        IDLE,
        INITIALIZED,
        PREPARED,
        STARTED,
        PAUSED,
        STOPPED,
        COMPLETED
    }

    /**
     * Starts as IDLE; reset returns here, and callbacks move it to PREPARED or COMPLETED.
     */
    public AudioPlayer2.State state = AudioPlayer2.State.IDLE;

    /**
     * Registers itself for all three callbacks, so replacing any of these listeners later stops
     * the matching state update and forwarding.
     */
    public AudioPlayer2() {
        super();
        setOnCompletionListener(this);
        setOnPreparedListener(this);
        setOnErrorListener(this);
    }

    @Override
    public void reset() {
        super.reset();
        state = AudioPlayer2.State.IDLE;
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, IllegalStateException, SecurityException {
        super.setDataSource(path);
        state = AudioPlayer2.State.INITIALIZED;
    }

    /**
     * Called to indicate that an error occurred while
     * playing or seeking within a media data source.
     *
     * @param mp    the MediaPlayer the media source belongs to.
     * @param what  the type of error that has occurred. It can be
     *              {@link #MEDIA_ERROR_UNKNOWN} or {@link #MEDIA_ERROR_SERVER_DIED}.
     * @param extra an extra code, specific to the error. Typically
     *              implementation dependent. It can be {@link #MEDIA_ERROR_IO},
     *              {@link #MEDIA_ERROR_MALFORMED}, {@link #MEDIA_ERROR_UNSUPPORTED},
     *              {@link #MEDIA_ERROR_TIMED_OUT} or {@link #MEDIA_ERROR_SYSTEM}.
     * @return True if the method handled the error, false if it didn't.
     * Returning false, or not having an OnErrorListener at all, will
     * cause the OnCompletionListener to be called.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so onCompletion is not called afterwards and
        // state is not set to COMPLETED; listener must be non-null here.
        listener.onError();
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // State is set before notifying, so a listener that reads state or calls start sees
        // PREPARED.
        state = AudioPlayer2.State.PREPARED;
        listener.onPrepared();
    }

    /**
     * Starts or resumes playback. If playback had previously been paused,
     * playback will continue from where it was paused. If playback had
     * been stopped, or never started before, playback will start at the
     * beginning.
     *
     * @throws IllegalStateException if it is called in an invalid state
     */
    @Override
    public void start() throws IllegalStateException {
        super.start();
        state = AudioPlayer2.State.STARTED;
    }

    /**
     * Pauses playback. Call start() to resume.
     *
     * @throws IllegalStateException if the internal player engine has not been
     *                               initialized or has been released.
     */
    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        state = AudioPlayer2.State.PAUSED;
    }

    /**
     * Stops playback after playback has been stopped or paused.
     *
     * @throws IllegalStateException if the internal player engine has not been
     *                               initialized.
     */
    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        state = AudioPlayer2.State.STOPPED;
    }

    /**
     * Called to indicate the end of a media source.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // State is set before omCompleted runs; listener must be set before playback ends or this
        // throws.
        state = AudioPlayer2.State.COMPLETED;
        listener.omCompleted();
    }

    /**
     * Not set by the constructor; every callback dereferences it without a null check.
     */
    public AudioPlayer2.Listener listener;

    /**
     * Interface definition for callbacks to be invoked
     * AudioPlayer.
     */
    public interface Listener {

        /**
         * Called upon a prepared event of audio playing.
         */
        void onPrepared();
        /**
         * Called upon a completion event of audio playing.
         */
        void omCompleted();
        /**
         * Called upon a error event of audio playing.
         */
        void onError();
    }
}
