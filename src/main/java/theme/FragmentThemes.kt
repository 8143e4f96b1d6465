package theme

import androidx.fragment.app.Fragment

/** The theme's colorPrimary, for a fragment attached to its context. */
val Fragment.primaryColor: Int
    get() = ThemeColors.primaryColor(requireContext())
