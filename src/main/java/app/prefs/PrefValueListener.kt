/*
 * Callback that stores each string it receives as the value of the wrapped IconListPreference.
 */
package app.prefs

import com.obtano.god.lib.prefs.IconListPreference

class PrefValueListener(@JvmField val preference: IconListPreference?, @JvmField val mode: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (mode) {
            // The !! throws a NullPointerException if the preference is null, whatever the mode.
            PREF_VALUE_LISTENER_MODE_ON -> preference!!.value = value
            else -> preference!!.value = value
        }
    }

    private companion object {
        const val PREF_VALUE_LISTENER_MODE_ON = 0
    }
}
