/*
 * Acts on a Boolean result for the call screen. When it is true, mode 0 toggles the microphone and
 * mode 1 toggles the camera through TalveRioViewModel; when it is false, nothing changes.
 */
package unnamed;

import com.garvefen.talverio.call.activity.TalveRioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TalveRioPermissionCallback extends Lambda implements Function1 {

    public final int mode;
    public final Object host;

    @Override
    public final Object invoke(Object it) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            // Unboxing the argument throws NullPointerException if it is null.
            if ((Boolean) it) {
                ((TalveRioActivity) host).getTalveRioViewModel().toggleCamera();
            }
            return Unit.INSTANCE;
        }
        if ((Boolean) it) {
            ((TalveRioActivity) host).getTalveRioViewModel().toggleMic();
        }
        return Unit.INSTANCE;
    }

    public TalveRioPermissionCallback(int i, Object obj) {
        super(1);
        this.mode = i;
        this.host = obj;
    }
}
