/*
 * Runs the profile screen: it shows the stored user's avatar and name, a settings icon and a list
 * of tool rows. Taps start other activities directly or through one of three result launchers.
 * Each launcher is bound to a MineResultCallback with its own type, and that callback refreshes
 * the avatar through showAvatar when the launched screen returns OK. Every sign-in check calls
 * appDb.userDao.has() and reads the first element of getUser at the moment of the tap, so the
 * fragment caches nothing about the user.
 */
package com.obtano.god.ui.main.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.VMBaseFragment
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.User
import com.obtano.god.databinding.FragMineBinding
import com.obtano.god.ui.setup.SetUpActivity
import com.obtano.god.utils.observeEvent
import extensions.loadImage
import viewbinding.viewBinding

class MineFragment : VMBaseFragment<MineViewModel>(R.layout.frag_mine) {

    /**
     * Supplies tools, the list handed to the adapter in onFragmentCreated.
     */
    override val viewModel by viewModels<MineViewModel>()
    private val binding by viewBinding(FragMineBinding::bind)

    /**
     * The launchers are property initializers because the Activity Result API requires
     * registration before the fragment is created. The second argument to MineResultCallback (0
     * login, 1 personal info, 2 settings) picks which result branch runs.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineResultCallback(this, 0))

    private val personalInfoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineResultCallback(this, 1))

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineResultCallback(this, 2))

    /**
     * Assigned in onFragmentCreated before setList and the click listener use it; reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var toolsAdapter: ToolsAdapter

    override fun observeUser() {
        // MineResultCallback posts the saved user under this same key after personal info returns,
        // so the name and head also update from that event.
        observeEvent<User>("NOTIFY_USER") {
            showAvatar(it)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvTools.layoutManager = LinearLayoutManager(activity)
        toolsAdapter = ToolsAdapter()
        binding.rvTools.adapter = toolsAdapter
        // The first avatar comes straight from the database: the first row of getUser when has()
        // is true, otherwise the signed-out default.
        if (appDb.userDao.has() == true) {
            showAvatar(appDb.userDao.getUser[0])
        } else {
            showAvatar(null)
        }
        toolsAdapter.setList(viewModel.tools)
        // Sign-in is checked at tap time. A stored user opens PersonalInfoActivity (result type
        // 1); otherwise LoginActivity opens with "jump" = 1 (result type 0).
        binding.ivHead.setOnClickListener {
            if (appDb.userDao.has() == true) {
                personalInfoLauncher.launch(Intent(requireActivity(), PersonalInfoActivity::class.java))
            } else {
                loginLauncher.launch(Intent(requireActivity(), LoginActivity::class.java).apply {
                    putExtra("jump", 1)
                })
            }
        }
        binding.ivSetting.setOnClickListener {
            settingsLauncher.launch(Intent(requireActivity(), SetUpActivity::class.java))
        }
        // Cases 0..6 are adapter positions, so they follow the order of MineViewModel.tools, not
        // the Tools ids 1..7. Reordering that list changes which action runs.
        toolsAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // The record list needs a user id, so a signed-out user is sent to login instead;
                // a successful login only refreshes the avatar and does not open the list
                // afterwards.
                0 -> {
                    if (appDb.userDao.has() == true) {
                        RecordListActivity.start(requireActivity(), appDb.userDao.getUser[0].id)
                    } else {
                        loginLauncher.launch(
                            Intent(
                                requireActivity(),
                                LoginActivity::class.java
                            ).apply { putExtra("jump", 1) })
                    }
                }

                // Positions 1 to 3, 5 and 6 need no sign-in and go through no launcher, so
                // returning from them triggers no callback.
                1 -> appMarket(requireContext(), requireContext().packageName)
                2 -> toFeedback(requireActivity())
                3 -> toPrivacy(requireActivity())
                4 -> {
                    if (appDb.userDao.has() == true)
                        // Goes through settingsLauncher, so its result takes MineResultCallback's
                        // type 2 path, just like the settings icon.
                        settingsLauncher.launch(Intent(requireContext(), SetUpActivity::class.java))
                    else
                        loginLauncher.launch(
                            Intent(
                                requireContext(),
                                LoginActivity::class.java
                            ).apply { putExtra("jump", 1) })
                }

                5 -> startActivity(Intent(requireContext(), AboutActivity::class.java))
                6 -> sendShareText(requireContext(), requireContext().getString(R.string.share_url))
            }
        }
    }

    /**
     * A null user shows the default head image and the sign-in prompt.
     */
    fun showAvatar(userBean: User?) {
        // With no user the safe call yields null, so the login string takes the name's place.
        binding.tvName.text = userBean?.nickName ?: getString(R.string.login)
        if (userBean != null) {
            // Placeholder and error both use the default head, so the view shows it while the URL
            // loads and if loading fails.
            loadImage(requireContext(), userBean.headImageUrl)
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .into(binding.ivHead)
        } else {
            // Set explicitly so that a picture from a previous user does not stay on screen after
            // sign-out.
            binding.ivHead.setImageResource(R.mipmap.ic_default_head)
        }
    }
}
