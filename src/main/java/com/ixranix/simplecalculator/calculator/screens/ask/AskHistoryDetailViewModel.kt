/*
 * Keeps the chosen AskHistory and the chat rows to show for it as two StateFlows that views can
 * observe. tapHistory loads the stored messages for a history id on the IO dispatcher. It turns
 * them into a list that starts with a localized greeting, followed by a user row and a reply row
 * for each stored message. It publishes that list through setMessages, so callers get the result
 * by collecting messages, not from a return value.
 */
package com.ixranix.simplecalculator.calculator.screens.ask

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.data.service.AskMessageItem
import com.ixranix.simplecalculator.calculator.data.service.ChatHistoryItem
import com.ixranix.simplecalculator.calculator.utils.generateUuidAsInt
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AskHistoryDetailViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {

    /**
     * Stays null until setAskHistory is called and is exposed only as a read-only StateFlow.
     */
    private val _askHistory: MutableStateFlow<AskHistory?> = MutableStateFlow(null)
    val askHistory: StateFlow<AskHistory?> get() = _askHistory

    fun setAskHistory(value: AskHistory) {
        _askHistory.value = value
    }

    /**
     * Returns at once; the rebuilt list arrives later on messages. The Context is used only to
     * read the greeting string.
     */
    fun tapHistory(
        context: Context,
        value: AskHistory
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The greeting is always the first row, so a history with no stored messages still
                // yields a one-row list.
                var messages = listOf(
                    AskMessageItem(
                        message = context.getString(R.string.welcome_back_is_there_anything_i_can_help_with),
                        imagePath = "",
                        isUserMessage = false
                    )
                )
                // Looks up messages by the passed value.id, not by the askHistory state, so it
                // does not depend on setAskHistory having been called.
                val askHistoryItem = repository.getAskMessages(value.id)

                val mTempList: MutableList<AskMessageItem> = messages.toMutableList()
                val mTempListHistory: MutableList<ChatHistoryItem> = mutableListOf()

                askHistoryItem.forEach {
                    mTempListHistory.add(
                        ChatHistoryItem(
                            question = if (it.message?.isNotEmpty() == true) it.message else "",
                            answer = if (it.response?.isNotEmpty() == true) it.response else "",
                            fileId = it.fileId
                        )
                    )

                    // Each stored item becomes two rows, the user's message and then its response,
                    // so 3 stored items plus the greeting give 7 rows.
                    mTempList.add(
                        AskMessageItem(
                            id = generateUuidAsInt(),
                            message = it.message,
                            imagePath = it.image,
                            isUserMessage = true
                        )
                    )
                    // The response row sets no imagePath, so it keeps AskMessageItem's default for
                    // that field.
                    mTempList.add(
                        AskMessageItem(
                            id = generateUuidAsInt(),
                            message = it.response,
                            isUserMessage = false
                        )
                    )
                }

                messages = mTempList

                // This runs inside the IO context, and setting a MutableStateFlow value from a
                // background thread is allowed.
                setMessages(messages)
            }
        }
    }

    private val _messages = MutableStateFlow<List<AskMessageItem>>(emptyList())
    val messages: StateFlow<List<AskMessageItem>> get() = _messages

    /**
     * Stores a new list copied from value. StateFlow skips emitting when the new value equals the
     * current one, so setting identical content does not notify collectors again.
     */
    fun setMessages(value: List<AskMessageItem>) {
        _messages.value = value.toMutableList()
    }
}
