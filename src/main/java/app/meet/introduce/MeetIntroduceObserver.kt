package app.meet.introduce

import androidx.lifecycle.Observer
import com.garvefen.talverio.call.fragment.MeetIntroduceFragment

/**
 * Observes changed room ids and refreshes the fragment's room info only for its own room.
 */
class MeetIntroduceObserver(private val fragment:MeetIntroduceFragment) :Observer<Long> {

    override fun onChanged(it: Long) {
        // Reload only when the change concerns this fragment's room
        if(fragment.roomId==it){
            fragment.getMeetNetViewModel().loadRoomDetail(fragment.roomId.toString())
        }
    }
}
