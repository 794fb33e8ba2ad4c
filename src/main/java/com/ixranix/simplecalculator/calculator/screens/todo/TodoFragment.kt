package com.ixranix.simplecalculator.calculator.screens.todo

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentTodoBinding
import com.ixranix.simplecalculator.calculator.screens.delete.DeleteDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class TodoFragment : Hilt_TodoFragment<FragmentTodoBinding>() {
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTodoBinding {
        // bannerId is assigned while the binding is inflated, so it already holds the
        // string-resource value once the view exists.
        bannerId = getString(R.string.banner_new)
        return FragmentTodoBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Hilt supplies the adapter. initViews attaches it to the RecyclerView, and setupEvents sets
     * its click listener.
     */
    @Inject
    lateinit var adapter: TodoAdapter

    /**
     * Scoping the view model to the activity lets it outlive this fragment's view. When dialogs
     * are rebuilt after rotation, they read the same cached fields and editPosition.
     */
    private val viewModel by activityViewModels<TodoViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupEvents()
    }

    override fun onResume() {
        super.onResume()
        // Portrait orientation is requested again on every resume, not just once at creation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Dismiss dialog nếu đang mở
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("addtask") as? AddTaskDialogFragment
        fragment?.let {
            it.dismissNow()
            // Tạo lại dialog sau khi orientation đã xong
            Handler(Looper.getMainLooper()).postDelayed({
                showAddTaskDialog(false)
            }, 200)
        }
        // "editTask" matches the tag in showEditTaskDialog. The row to reopen comes from
        // viewModel.editPosition, which onEdit set.
        val fragmentEdit = activity?.supportFragmentManager?.findFragmentByTag("editTask") as? AddTaskDialogFragment
        fragmentEdit?.let {
            it.dismissNow()
            // Tạo lại dialog sau khi orientation đã xong
            Handler(Looper.getMainLooper()).postDelayed({
                showEditTaskDialog(viewModel.editPosition,false)
            }, 200)
        }
    }

    private fun initViews() {
        viewBinding.apply {
            header.textTitle.setText(getString(R.string.todo))
            header.buttonOption.hide()
            recyclerTodo.adapter = adapter
        }
    }

    private fun setupEvents() {
        viewBinding.apply {
            header.buttonLeft.setOnClickListener {
                // The back button hands popBackStack to the base class's onBackIfHaveReview as the
                // action to run.
                onBackIfHaveReview({
                    findNavController().popBackStack()
                })
            }
            // The subscribe button is hidden straight away, but it keeps a click handler that
            // opens SubscribeActivity.
            header.btnSub.gone()
            header.btnSub.setOnClickListener {
                startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
            }
            buttonAdd.setOnClickListener {
                showAddTaskDialog()
            }
            // Positions passed to these callbacks index the reversed list the adapter was given,
            // not the view model's original order.
            adapter.itemSelectListener = object : OnTodoItemInteract {
                override fun onChangeStatus(position: Int) {
                    viewModel.updateTodoStatus(requireContext(), position)
                }

                // editPosition is stored before the dialog opens, so a rotation while editing can
                // reopen the same row.
                override fun onEdit(position: Int) {
                    viewModel.editPosition = position
                    showEditTaskDialog(position)
                }

                override fun onDelete(position: Int) {
                    val dialog = DeleteDialogFragment().apply {
                        listener = object : DeleteDialogFragment.OnDeleteListener{
                            override fun onDelete() {
                                viewModel.deleteTodo(requireContext(), position)
                            }

                            override fun onCancel() {
                            }
                        }
                    }
                    dialog.show(requireActivity().supportFragmentManager, dialog.tag)
                }
            }
        }
    }

    /**
     * With isReset true, the fields are loaded from the list item at position. With false, for a
     * dialog rebuilt after rotation, they come from the view model cache. The flag is also stored
     * as viewModel.reset for code outside this class.
     */
    private fun showEditTaskDialog(position: Int, isReset: Boolean = true) {
        viewModel.reset = isReset
        activity?.supportFragmentManager?.let { fm ->
           AddTaskDialogFragment().apply {
                isEdit = true
                if (!isReset){
                    taskName = viewModel.taskName
                    isReminderEnable = viewModel.isReminderEnable
                    // An empty reminder time falls back to DEFAULT_TIME, so the dialog never opens
                    // with a blank time.
                    reminderTime = viewModel.reminderTime.ifEmpty { DEFAULT_TIME }
                    repeatSelectDay = viewModel.repeatSelectDay
                    val cachedList = viewModel.listOfRepeatEveryDay
                    // An empty cached day list becomes empty for a one-off task (repeatSelectDay
                    // set). Otherwise it becomes all seven day numbers 1 to 7, meaning repeat
                    // every day.
                    listOfRepeatEveryDay = cachedList.ifEmpty {
                        if (repeatSelectDay.isNotEmpty()) emptyList()
                        else listOf(1, 2, 3, 4, 5, 6, 7)
                    }.toMutableList()
                }else{
                    // The adapter shows the list reversed, so the same reversal maps the row back.
                    // For stored [A, B, C], row 0 is C.
                    val item = viewModel.listItem.value.asReversed()[position]
                    taskName = item.title
                    isReminderEnable = item.isReminderEnable
                    reminderTime = item.reminderTime.ifEmpty { DEFAULT_TIME }
                    repeatSelectDay = item.repeatSelectDay
                    val cachedList = item.listOfRepeatEveryDay
                    listOfRepeatEveryDay = if (cachedList.isNotEmpty()) {
                        // The item stores repeat days as a comma-separated string. For example,
                        // "2,4,6" becomes [2, 4, 6].
                        cachedList.split(",").map { it.toInt() }
                    } else {
                        if (repeatSelectDay.isNotEmpty()) emptyList() else listOf(1, 2, 3, 4, 5, 6, 7)
                    }.toMutableList()
                }
                listener = object : AddTaskDialogFragment.OnAddTaskListener {
                    override fun onOK(
                        title: String,
                        isReminderEnable: Boolean,
                        reminderTime: String,
                        repeatSelectDay: String,
                        listOfRepeatEveryDay: List<Int>
                    ) {
                        if(title.isEmpty()){
                            Toast.makeText(requireContext(),getString(R.string.inputTodo),Toast.LENGTH_SHORT).show()
                            return
                        }
                        if(repeatSelectDay.isNotEmpty()){
                            // The day must match dd/MM/yyyy and the time kk:mm, where kk is the
                            // 1–24 hour field. The two are joined with one space before parsing.
                            val selectedDateTimeString = "$repeatSelectDay $reminderTime"
                            val calendar = Calendar.getInstance().apply {
                                time = SimpleDateFormat("dd/MM/yyyy kk:mm", Locale.ENGLISH)
                                    .parse(selectedDateTimeString)
                            }
                            // Only one-off tasks get the past-time check. Weekday-repeating tasks,
                            // which have an empty repeatSelectDay, skip it.
                            if (calendar.timeInMillis < System.currentTimeMillis()) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.please_select_a_frequency_time_greater_than_the_current_time),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                        // context?.let skips the update when the fragment is no longer attached by
                        // the time the user confirms.
                        context?.let {
                            viewModel.updateTodo(
                                it,
                                position,
                                title,
                                isReminderEnable,
                                reminderTime,
                                repeatSelectDay,
                                listOfRepeatEveryDay
                            )
                        }
                    }

                    override fun onCancel() {

                    }

                }
            }.show(fm,"editTask")
       }
    }

    /**
     * With isReset true, no fields are set, so the dialog keeps its own defaults for a new task.
     * With false, it restores the cached input after a rotation.
     */
    private fun showAddTaskDialog(isReset: Boolean = true) {
        viewModel.reset = isReset
        activity?.supportFragmentManager?.let { fm ->
            AddTaskDialogFragment().apply {
                if (!isReset){
                    taskName = viewModel.taskName
                    isReminderEnable = viewModel.isReminderEnable
                    reminderTime = viewModel.reminderTime.ifEmpty { DEFAULT_TIME }
                    repeatSelectDay = viewModel.repeatSelectDay
                    val cachedList = viewModel.listOfRepeatEveryDay
                    listOfRepeatEveryDay = cachedList.ifEmpty {
                        if (repeatSelectDay.isNotEmpty()) emptyList()
                        else listOf(1, 2, 3, 4, 5, 6, 7)
                    }.toMutableList()
                }

                listener = object : AddTaskDialogFragment.OnAddTaskListener {
                    override fun onOK(
                        title: String,
                        isReminderEnable: Boolean,
                        reminderTime: String,
                        repeatSelectDay: String,
                        listOfRepeatEveryDay: List<Int>
                    ) {
                        if(title.isEmpty()){
                            Toast.makeText(requireContext(),getString(R.string.inputTodo),Toast.LENGTH_SHORT).show()
                            return
                        }
                        // The title and past-time checks here are the same as in the edit dialog,
                        // and so are the dd/MM/yyyy kk:mm format and the weekday-repeat exemption.
                        if(repeatSelectDay.isNotEmpty()){
                            val selectedDateTimeString = "$repeatSelectDay $reminderTime"
                            val calendar = Calendar.getInstance().apply {
                                time = SimpleDateFormat("dd/MM/yyyy kk:mm", Locale.ENGLISH)
                                    .parse(selectedDateTimeString)
                            }
                            if (calendar.timeInMillis < System.currentTimeMillis()) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.please_select_a_frequency_time_greater_than_the_current_time),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                        context?.let {
                            // The task is inserted as a new entry; no position is involved, unlike
                            // updateTodo in the edit path.
                            viewModel.insertTodoTask(
                                it,
                                title,
                                isReminderEnable,
                                reminderTime,
                                repeatSelectDay,
                                listOfRepeatEveryDay
                            )
                        }
                    }

                    override fun onCancel() {
                    }

                }

            }.show(fm, "addtask")
        }
    }

    /**
     * Three observers run here: premium status for the header, the list flow for content and
     * banner, and a combined network-and-premium flow that runs only while resumed.
     */
    override fun observeListenerData() {
        // Observing with viewLifecycleOwner ties this observer to the fragment's view, not to the
        // fragment itself.
        BillingData.isPremium.observe(viewLifecycleOwner) {
            viewBinding.header.apply {
                if (it) {
                    btnSub.gone()
                } else {
                    btnSub.gone()
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // Each emission refreshes the adapter with the list in reverse order and toggles the
            // empty-state layout. It then decides on the banner from the current network and
            // premium_2 values, which are read once per emission.
            viewModel.listItem.collect {
                val isHasInternet = NetworkState.isHasInternet.value
                val ischeckPremium2 = BillingData.isPremium_2
                adapter.submitList(it.asReversed())
                showOrHideAppResume()
                viewBinding.apply {
                    if(it.isEmpty()){
                        layoutEmpty.show()
                    }else{
                        layoutEmpty.gone()
                    }
                }
                if (isHasInternet) {
                    if (ischeckPremium2) {
                        hideBanner()
                        if (btnSub != null) {
                            btnSub?.gone()
                        }
                    } else {
                        // The banner is shown only when the view model says it is not already
                        // showing and UMP allows ad requests. This stops a repeated showBanner
                        // call on every list change.
                        if(!viewModel.isShowBanner && isCanRequestAdsByUMP()){
                            showBanner()
                        }
                        if (btnSub != null) {
                            btnSub?.gone()
                        }

                    }
                } else {
                    // With no internet, the banner is hidden whatever the premium state.
                    hideBanner()
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // repeatOnLifecycle restarts collection on every resume and cancels it on pause.
            // combine emits once both sources have produced a value, and again whenever either one
            // changes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                combine(
                    NetworkState.isHasInternet,
                    BillingData.isPremium.asFlow()
                ) { isConnected, isPremium ->
                    listOf(isConnected, isPremium)
                }.collect {
                    // Both values travel as a List<Any>, so they are cast back by index: 0 is
                    // connectivity and 1 is premium.
                    val isConnected = it[0] as Boolean
                    val isPremium = it[1] as Boolean
                    val listItem = viewModel.listItem.value
                    viewBinding.apply {
                        if(listItem.isEmpty()){
                            layoutEmpty.show()
                        }else{
                            layoutEmpty.gone()
                        }
                    }

                    if (isConnected) {
                        if (isPremium) {
                            hideBanner()
                            if (btnSub != null) {
                                btnSub?.gone()
                            }
                        } else {
                            // Unlike the list observer, this path calls showBanner without
                            // checking isShowBanner or UMP consent.
                            showBanner()
                            if (btnSub != null) {
                                btnSub?.gone()
                            }
                        }
                    } else {
                        hideBanner()
                    }
                }
            }
        }

    }

    /**
     * Recording the state in the activity-scoped view model lets the list observer know the banner
     * is already up, even after a configuration change.
     */
    override fun showBanner() {
        super.showBanner()
        viewModel.isShowBanner = true
    }

    /**
     * Clearing the flag here lets the list observer's next emission show the banner again once
     * conditions allow.
     */
    override fun hideBanner() {
        super.hideBanner()
        viewModel.isShowBanner = false
    }
}
