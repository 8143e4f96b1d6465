package com.obtano.god.ui.main.my

import android.app.Activity
import app.util.AppUtils
import com.obtano.god.base.BaseActivity
import com.obtano.god.data.appDb
import com.obtano.god.databinding.ActivityLoginBinding
import signin.SignInService

/** Signs in through the sign-in service, stores the user and answers RESULT_OK. */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    override fun getViewBinding() = binding

    override fun initView(savedInstanceState: android.os.Bundle?) {
        binding.btnLogin.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            if (name.isNotEmpty()) {
                val user = SignInService.signIn(name)
                appDb.userDao.saveUser(user)
                AppUtils.currentUser = user
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
