/*
 * Handles two buttons of the call screen TalveRioActivity. Mode 0 flips the view model's speakerOn
 * flag, routes the Zego engine's audio to the speaker or away from it to match, and swaps the
 * switch_out_audio icon. Mode 1 acts like the back button. Any other mode ends in throw null.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import android.view.View;
import android.widget.ImageView;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import im.zego.zegoexpress.ZegoExpressEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeakerToggleListener extends Lambda implements Function1 {
    public final int mode;
    public final Object host;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                TalveRioViewModel talveRioViewModel = ((TalveRioActivity) this.host).getTalveRioViewModel();
                Object[] objArr = new Object[1];
                ZegoExpressEngine zegoExpressEngine = talveRioViewModel.engine;
                // Logs the engine's audio route before the change. This log tolerates a missing
                // engine, but the routing call below does not.
                objArr[0] = Intrinsics.stringPlus("当前的audioType:", zegoExpressEngine == null ? null : zegoExpressEngine.getAudioRouteType());
                LogUtils.d(objArr);
                // Logs the value speakerOn is about to take.
                LogUtils.d(Intrinsics.stringPlus("扬声器可用状态", Boolean.valueOf(!talveRioViewModel.speakerOn)));
                talveRioViewModel.speakerOn = !talveRioViewModel.speakerOn;
                ZegoExpressEngine engine = talveRioViewModel.engine;
                // The engine must exist at this point; a null engine throws NullPointerException
                // here.
                Intrinsics.checkNotNull(engine);
                engine.setAudioRouteToSpeaker(talveRioViewModel.speakerOn);
                // The icon follows the flag just set: the speaker icon when it is on and the ear
                // icon when it is off. For example, starting from false, one click sets true and
                // shows room_icon_speaker.
                if (((TalveRioActivity) this.host).getTalveRioViewModel().speakerOn) {
                    ((ImageView) ((TalveRioActivity) this.host).findViewById(R.id.switch_out_audio)).setImageDrawable(ResourceExtKt.drawable((TalveRioActivity) this.host, R.drawable.room_icon_speaker));
                } else {
                    ((ImageView) ((TalveRioActivity) this.host).findViewById(R.id.switch_out_audio)).setImageDrawable(ResourceExtKt.drawable((TalveRioActivity) this.host, R.drawable.room_icon_ear));
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((TalveRioActivity) this.host).onBackPressed();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * super(1) gives the Lambda base an arity of one. The host must be a TalveRioActivity.
     */
    public SpeakerToggleListener(int i, Object obj) {
        super(1);
        this.mode = i;
        this.host = obj;
    }
}
