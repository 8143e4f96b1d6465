/*
 * Casts the incoming value to String, stores it as the preference's value and returns
 * Unit.INSTANCE; a non-String value throws ClassCastException.
 */
package app.prefs

import com.obtano.god.lib.prefs.IconListPreference

import functions.BindingCreator

import common.Unit

class PreferenceValueSetter(
    val preference: IconListPreference,
    val index: Int,
) : BindingCreator {
    override fun invoke(value: Any?): Any {
        val str = value as String
        when (index) {
            0 -> preference.value = str
            else -> preference.value = str
        }
        return Unit.INSTANCE
    }
}
