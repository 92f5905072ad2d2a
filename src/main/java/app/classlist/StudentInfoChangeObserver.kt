/*
 * Observes a changed-student value, cast to String. When it equals the activity's customerId, it
 * sets the project view model's user value to new ProjectUpdateParams built from the customer and
 * term ids.
 */
package app.classlist

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.garvefen.common.course.act.ClassStudentsInfoActivity
import app.vm.coroutine.ProjectUpdateParams

class StudentInfoChangeObserver(private val activity: ClassStudentsInfoActivity) :
    Observer<Any> {
    override fun onChanged(updateProjectUser: Any?) {
        if (TextUtils.equals(
                activity.customerId.toString(),
                updateProjectUser as String
            )
        )
            activity.getProjectVM().user.value =
                ProjectUpdateParams(
                    activity.customerId,
                    activity.termId,
                    null
                )
    }
}
