package com.weldera.ui.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** The dialog that the app's dialog builders (app.dialog.DialogBuilder) create. */
open class BaseDialog(context: Context) : AppCompatDialog(context)
