// Stand-in for im.zego.zegoexpress.ZegoExpressEngine (Zego Express SDK): no media (device calls do nothing); rooms, users and streams are kept in memory and reported through the handlers on the main thread.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoSourceType;
import im.zego.zegoexpress.constants.ZegoVideoStreamType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

public class ZegoExpressEngine {
    private static final int ERROR_NOT_LOGIN = 1002001;
    private static ZegoExpressEngine engine;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoEventHandler handler;
    private IZegoDataRecordEventHandler recordHandler;
    private final Map<String, ArrayList<ZegoUser>> roomUsers = new HashMap<>();
    private final Map<String, ZegoUser> localUsers = new HashMap<>();
    private final Set<String> playing = new HashSet<>();
    private ZegoStream published;
    private String extraInfo = "";
    private ZegoAudioRoute audioRoute = ZegoAudioRoute.SPEAKER;
    private ZegoDataRecordConfig recordConfig;
    private long recordStart;
    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            if (recordConfig == null) return;
            ZegoDataRecordProgress progress = new ZegoDataRecordProgress();
            progress.duration = System.currentTimeMillis() - recordStart;
            progress.currentFileSize = new File(recordConfig.filePath).length();
            if (recordHandler != null) recordHandler.onCapturedDataRecordProgressUpdate(progress, recordConfig, ZegoPublishChannel.MAIN);
            if (recordConfig != null) main.postDelayed(this, 1000);
        }
    };

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) engine = new ZegoExpressEngine();
        engine.handler = eventHandler;
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine old = engine;
        engine = null;
        if (old != null) {
            old.recordConfig = null;
            old.main.removeCallbacksAndMessages(null);
        }
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
    }

    public static void setApiCalledCallback(IZegoApiCalledEventHandler callback) {
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        handler = eventHandler;
    }

    private void emit(HandlerCall call) {
        main.post(() -> {
            if (handler != null) call.on(handler);
        });
    }

    private interface HandlerCall {
        void on(IZegoEventHandler h);
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        ArrayList<ZegoUser> users = roomUsers.get(roomID);
        if (users == null) roomUsers.put(roomID, users = new ArrayList<>());
        for (int i = users.size() - 1; i >= 0; i--) if (users.get(i).userID.equals(user.userID)) users.remove(i);
        users.add(user);
        localUsers.put(roomID, user);
        ArrayList<ZegoUser> snapshot = new ArrayList<>(users);
        emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
        emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
        if (callback != null) main.post(() -> callback.onRoomLoginResult(0, new JSONObject()));
        // The user list sent here holds every user logged in through this engine, the local user
        // included, and a null config counts as notify-on; in the SDK, onRoomUserUpdate reports
        // only other users and fires only when isUserStatusNotify is set to true.
        if (config == null || config.isUserStatusNotify) emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, snapshot));
    }

    public void logoutRoom(String roomID) {
        ZegoUser user = localUsers.remove(roomID);
        ArrayList<ZegoUser> users = roomUsers.get(roomID);
        if (users != null && user != null) users.remove(user);
        // Publishing stops only once no room is left logged in, and streams in the playing set
        // stay there with no NO_PLAY update, whereas the SDK's logoutRoom stops the room's
        // publishing and playing streams.
        if (published != null && localUsers.isEmpty()) stopPublishingStream();
        emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
    }

    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        published = new ZegoStream();
        published.streamID = streamID;
        published.user = localUsers.get(config == null ? null : config.roomID);
        published.extraInfo = extraInfo;
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
    }

    public void stopPublishingStream() {
        if (published == null) return;
        String streamID = published.streamID;
        published = null;
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
    }

    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {
        this.extraInfo = extraInfo;
        if (published != null) published.extraInfo = extraInfo;
        if (callback != null) main.post(() -> callback.onPublisherSetStreamExtraInfoResult(0));
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void stopPreview() {
    }

    /** Only the stream this engine publishes exists here, so other streams stay requesting. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        playing.add(streamID);
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
        if (published != null && published.streamID.equals(streamID))
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
    }

    public void stopPlayingStream(String streamID) {
        if (playing.remove(streamID))
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
    }

    public void setPlayStreamVideoType(String streamID, ZegoVideoStreamType streamType) {
    }

    public void muteMicrophone(boolean mute) {
    }

    public void enableCamera(boolean enable) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public boolean isSpeakerMuted() {
        return false;
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        audioRoute = defaultToSpeaker ? ZegoAudioRoute.SPEAKER : ZegoAudioRoute.RECEIVER;
    }

    public ZegoAudioRoute getAudioRouteType() {
        return audioRoute;
    }

    public void setVideoConfig(ZegoVideoConfig config) {
    }

    public void setAppOrientation(ZegoOrientation orientation) {
    }

    public int setVideoSource(ZegoVideoSourceType source, ZegoPublishChannel channel) {
        return 0;
    }

    public void startScreenCapture() {
    }

    public void stopScreenCapture() {
    }

    public void enableTrafficControl(boolean enable, int property) {
    }

    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
    }

    public void startSoundLevelMonitor(ZegoSoundLevelConfig config) {
    }

    public void stopSoundLevelMonitor() {
    }

    /**
     * Only the login check is simulated: no other user receives the command and
     * onIMRecvCustomCommand is never called, while the SDK delivers it to the room's other users.
     */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        int error = localUsers.containsKey(roomID) ? 0 : ERROR_NOT_LOGIN;
        if (callback != null) main.post(() -> callback.onIMSendCustomCommandResult(error));
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    public void setDataRecordEventHandler(IZegoDataRecordEventHandler eventHandler) {
        recordHandler = eventHandler;
    }

    /** No audio is captured: the file is created empty and progress counts elapsed time. */
    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
        int error = 0;
        try {
            File file = new File(config.filePath);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            file.delete();
            file.createNewFile();
        } catch (IOException e) {
            error = 1017001;
        }
        int code = error;
        main.post(() -> {
            if (recordHandler != null) recordHandler.onCapturedDataRecordStateUpdate(code == 0 ? ZegoDataRecordState.RECORDING : ZegoDataRecordState.NO_RECORD, code, config, channel);
        });
        if (code != 0) return;
        recordConfig = config;
        recordStart = System.currentTimeMillis();
        main.postDelayed(recordTick, 1000);
    }

    public void stopRecordingCapturedData(ZegoPublishChannel channel) {
        ZegoDataRecordConfig config = recordConfig;
        if (config == null) return;
        recordConfig = null;
        main.removeCallbacks(recordTick);
        main.post(() -> {
            if (recordHandler != null) recordHandler.onCapturedDataRecordStateUpdate(ZegoDataRecordState.SUCCESS, 0, config, channel);
        });
    }
}
