/*
 * Shows a non-cancelable dialog asking the user to update the app, and drives the Google Play
 * in-app update flow when the main button is tapped. initView fills the text from a stored
 * remote-config value, and setupEvent wires the buttons. The public updateType field picks the
 * immediate or flexible path, and either path first fetches update info asynchronously from the
 * shared appUpdateManager. The Play flow is launched through updateResultStarter, and its outcome
 * arrives in updateLauncher. For flexible updates, appUpdateListener is registered on tap and
 * unregistered in onDestroy. For immediate updates, onResume re-enters a flow that is still in
 * progress.
 */
package com.ixranix.simplecalculator.calculator.screens.update

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseDialogFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentUpdateDialogBinding
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.enableBoldForText
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.postBlockInMainLooper
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateDialogFragment : BaseDialogFragment<FragmentUpdateDialogBinding>() {
    /**
     * Created in initView. Every later update call goes through the safe-call operator, so all of
     * them are skipped while this is null.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Passed to startUpdateFlowForResult, but updateResultStarter ignores its request-code
     * argument, so this value never reaches updateLauncher.
     */
    private val UPDATE_REQUEST_CODE = 999999
    /**
     * Set by the caller before showing the dialog. It is compared against AppUpdateType constants
     * in setupEvent, onResume and onDestroy, so only a value equal to IMMEDIATE or FLEXIBLE
     * triggers any update work.
     */
    var updateType = 1
    /**
     * Invoked only after the No thanks button dismisses the dialog, not on other dismissals. Its
     * return value is ignored.
     */
    var dismisCallback: (() -> Any)? = null


    /**
     * The result is ignored when it carries no data Intent. Downloading started is posted on
     * RESULT_OK, update failed otherwise.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.data != null) {
                // The context is captured before posting, so the delayed block does not itself
                // call requireContext.
                val context = requireContext()
                if (result.resultCode == Activity.RESULT_OK) postBlockInMainLooper {
                    Toast.makeText(context, getString(R.string.downloading_started), Toast.LENGTH_SHORT)
                        .show()
                }

                if (result.resultCode != Activity.RESULT_OK) {
                    val failedContext = requireContext()
                    postBlockInMainLooper {
                        Toast.makeText(failedContext, getString(R.string.update_failed), Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }

    /**
     * Adapts Play Core's startIntentSenderForResult-style callback to the Activity Result API. The
     * request code and options bundle are dropped, and the fill-in intent and flags are copied.
     * setFlags takes values before mask, which is why the arguments appear swapped relative to the
     * lambda parameters.
     */
    private val updateResultStarter = IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
        val request = IntentSenderRequest.Builder(intent)
            .setFillInIntent(fillInIntent)
            .setFlags(flagsValues, flagsMask)
            .build()

        updateLauncher.launch(request)
    }

    /**
     * Overwritten in initView from stored settings. Only "force_update" and "optional_update"
     * change the layout; any other value leaves the layout's default texts and visibility.
     */
    var type = "off_popup_update"
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentUpdateDialogBinding = FragmentUpdateDialogBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupEvent()
    }

    /**
     * Reacts only to the DOWNLOADED state; progress and failure states are ignored. view?.let
     * skips the Snackbar once the fragment's view is gone.
     */
    private val appUpdateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            view?.let {
                // LENGTH_INDEFINITE keeps the prompt visible until the user taps Restart, which
                // calls completeUpdate to install the downloaded update.
                Snackbar.make(
                    it,
                    getString(R.string.new_app_is_ready),
                    Snackbar.LENGTH_INDEFINITE
                ).setAction(getString(R.string.restart)) { appUpdateManager?.completeUpdate() }
                    .show()
            }
        }
    }

    private fun initView() {
        // The application context is used, so the manager is not tied to the activity that hosts
        // the dialog.
        appUpdateManager = context?.let { AppUpdateManagerFactory.create(it.applicationContext) }!!
        type = SPUtils.getRemoteConfigUpdateApp(requireContext())
        // Back presses and outside taps cannot close the dialog, so the No thanks button is its
        // only dismiss path; a force update hides that button as well.
        isCancelable = false

        if (type == "force_update") {
            viewBinding.tvTitle.text = getString(R.string.new_version_available)
            viewBinding.tvDescription.text =
                getString(R.string.the_current_version_of_the_application_is_no_longer_supported_please_update_the_app)
            viewBinding.tvNoThanks.gone()
        } else if (type == "optional_update") {
            viewBinding.tvTitle.text = getString(R.string.new_version_available)
            viewBinding.tvDescription.text = String.format(
                getString(R.string.looks_like_you_have_an_older_version_of_please_update_to_get_the_latest_features_and_best_experience),
                getString(R.string.app_name)
            )
            // Bolds the app name inside the formatted description.
            viewBinding.tvDescription.enableBoldForText(getString(R.string.app_name))
            viewBinding.tvNoThanks.show()
        }

    }

    private fun setupEvent() {
        viewBinding.tvNoThanks.setOnClickListener {
            this@UpdateDialogFragment.dismissNow()
            dismisCallback?.invoke()
        }
        viewBinding.tvButton.setOnClickListener {
            if (updateType == AppUpdateType.IMMEDIATE) {
                checkImmediateUpdate()

            }

            // The listener is registered right after the check starts. Because the check is
            // asynchronous, registration happens before any download can begin.
            if (updateType == AppUpdateType.FLEXIBLE) {
                checkFlexibleUpdate()
                appUpdateManager?.registerListener(appUpdateListener)
            }
        }
    }

    private fun checkImmediateUpdate() {
        // Both listeners below are attached to the same Task, so exactly one of them runs,
        // depending on whether fetching the update info succeeds.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            val isUpdateAllowed =
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            val isUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

            // Both conditions must hold. If no update is available, or Play does not allow this
            // type, the user sees the same failure toast as for a fetch error.
            if (isUpdateAvailable && isUpdateAllowed) {
                try {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateResultStarter,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        UPDATE_REQUEST_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // If the update flow cannot be started, the app's Play Store listing is opened
                    // instead, built from the current package name.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=${context?.packageName}")
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                }
            } else {
                val context = requireContext()
                postBlockInMainLooper {
                    Toast.makeText(context, getString(R.string.update_failed), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        appUpdateInfoTask?.addOnFailureListener {
            val context = requireContext()
            postBlockInMainLooper {
                Toast.makeText(context, getString(R.string.update_failed), Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Mirrors checkImmediateUpdate but asks for FLEXIBLE. Download progress is then reported to
     * appUpdateListener instead of blocking the app.
     */
    private fun checkFlexibleUpdate() {
        val appUpdateInfoTaskFlexi = appUpdateManager?.appUpdateInfo

        appUpdateInfoTaskFlexi?.addOnSuccessListener { appUpdateInfo ->

            val isUpdateAllowed =
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            val isUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

            if (isUpdateAvailable && isUpdateAllowed) {
                try {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateResultStarter,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                        UPDATE_REQUEST_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                }
            } else {
                val context = requireContext()
                postBlockInMainLooper {
                    Toast.makeText(context, getString(R.string.update_failed), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        appUpdateInfoTaskFlexi?.addOnFailureListener {
            val context = requireContext()
            postBlockInMainLooper {
                Toast.makeText(context, getString(R.string.update_failed), Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Resume an immediate update that was already started
        if (updateType == AppUpdateType.IMMEDIATE) {
            // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an immediate flow was started earlier
            // and left, for example by leaving the app. Restarting the flow brings the user back
            // to the update screen.
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                            info,
                            updateResultStarter,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                            UPDATE_REQUEST_CODE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=${context?.packageName}")
                        intent.setPackage("com.android.vending")
                        startActivity(intent)
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens only on the flexible path in setupEvent, so unregistering is
        // limited to that same type.
        if (updateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager?.unregisterListener(appUpdateListener)
        }

    }


}
