package com.obtano.god.ui.main.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.obtano.god.base.BaseActivity
import com.obtano.god.data.appDb
import com.obtano.god.databinding.ActivityPersonalInfoBinding

/** Edits the signed-in user's name; the edited user goes back as the "user" extra. */
class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding>() {

    private val binding by lazy { ActivityPersonalInfoBinding.inflate(layoutInflater) }

    override fun getViewBinding() = binding

    override fun initView(savedInstanceState: Bundle?) {
        val user = appDb.userDao.getUser[0]
        binding.etName.setText(user.nickName)
        binding.btnSave.setOnClickListener {
            user.nickName = binding.etName.text.toString().trim()
            setResult(Activity.RESULT_OK, Intent().putExtra("user", user))
            finish()
        }
    }
}
