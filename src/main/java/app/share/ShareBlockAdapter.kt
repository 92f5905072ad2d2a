/*
 * Forwards each share success flag unchanged to the wrapped callback block.
 */
package app.share

class ShareBlockAdapter(private val block: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        block(success)
    }
}
