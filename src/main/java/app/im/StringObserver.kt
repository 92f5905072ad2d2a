package app.im

import androidx.lifecycle.Observer

class StringObserver(private val owner: ImManager): Observer<String> {
    override fun onChanged(t: String?) {
        owner.connectIm(t as String)
    }

}
