/*
 * Holds the state of the ask screen, where the user asks questions, with an optional image, and
 * gets answers. It tracks saved histories from the repository, a multi-selection used for deleting
 * them, the messages in the current conversation and the chat history sent with each request. It
 * also holds image and share state. sendMessage adds the user's message plus an empty reply
 * placeholder, calls the repository, and saves the exchange under askId, creating the history row
 * on the first answer. It then fills the placeholder and posts prepareCallApi to the main thread.
 * share renders a view into shareBitmap, which saveToGalary can save to the gallery.
 */
package com.ixranix.simplecalculator.calculator.screens.ask

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AskMessageHistory
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.data.service.AskMessageItem
import com.ixranix.simplecalculator.calculator.data.service.AskMessageRequest
import com.ixranix.simplecalculator.calculator.data.service.ChatHistoryItem
import com.ixranix.simplecalculator.calculator.utils.BitmapUtils
import com.ixranix.simplecalculator.calculator.utils.generateUuidAsInt
import com.calrorex.mobiluck.MobiluckAd
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AskViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {
    var interstitialAd : ApInterstitialAd? = null

    /**
     * The repository flow is collected only while the screen observes it, and stays active for
     * 2000 ms after the last collector leaves, so a quick resubscribe reuses it. Collectors see an
     * empty list until the first emission.
     */
    private val _historyAsk: StateFlow<List<AskHistory>> =
        repository.getAllAskHistories().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(2000), emptyList()
        )
    val historyAsk: StateFlow<List<AskHistory>>
        get() = _historyAsk

    private val _historySelectedAsk: MutableStateFlow<List<AskHistory>> = MutableStateFlow(emptyList())
    val historySelectedAsk: StateFlow<List<AskHistory>>
        get() = _historySelectedAsk

    fun setSelectedHistory(list: List<AskHistory>) {
        _historySelectedAsk.value = list
    }

    /**
     * Toggles membership, decided by AskHistory equality: selecting the same entry twice removes
     * it again. A new list is published so collectors get a fresh value.
     */
    fun selectHistory(askHistory: AskHistory) {
        val currentList = _historySelectedAsk.value.toMutableList()
        if (currentList.contains(askHistory)) {
            currentList.remove(askHistory)
        } else {
            currentList.add(askHistory)
        }
        setSelectedHistory(currentList)
    }

    private val _isEdited = MutableStateFlow(false)
    fun isEdited(): StateFlow<Boolean> {
        return _isEdited
    }

    fun setIsEdited(isEdit: Boolean) {
        _isEdited.value = isEdit
    }

    /**
     * Does nothing when the selection is empty. Otherwise it deletes the messages of each selected
     * history before the history rows, then clears the selection and leaves edit mode.
     */
    fun deleteHistory() {
        if (historySelectedAsk.value.isEmpty()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The selection is read inside the IO block, so it reflects the selection at the
                // time this runs, not when deleteHistory was called.
                val list = historySelectedAsk.value.map { it.id }
                repository.deleteAskMessagesByAskIds(list)
                repository.deleteAskHistoryByIds(list)
                setSelectedHistory(emptyList())
                setIsEdited(false)
            }
        }
    }

    private val _messages = MutableStateFlow<List<AskMessageItem>>(emptyList())
    val messages: StateFlow<List<AskMessageItem>>
        get() = _messages

    fun setMessages(newValue: List<AskMessageItem>) {
        _messages.value = newValue.toMutableList()
    }

    /**
     * Replaces the item at index with a copy; an index outside the list throws
     * IndexOutOfBoundsException from the mutable list.
     */
    fun updateMessage(index: Int, newMessage: AskMessageItem) {
        val list = _messages.value.toMutableList()
        list[index] = newMessage.copy()
        setMessages(list.toList())
    }

    private val _chatHistory = MutableStateFlow<List<ChatHistoryItem>>(emptyList())
    val chatHistory: StateFlow<List<ChatHistoryItem>>
        get() = _chatHistory

    fun setChatHistory(newValue: List<ChatHistoryItem>) {
        _chatHistory.value = newValue
    }

    private val _imagePath = MutableStateFlow<String>("")
    val imagePath: StateFlow<String>
        get() = _imagePath

    fun setImagePath(newValue: String) {
        _imagePath.value = newValue
    }

    /**
     * Null means the current conversation has no stored history row yet; sendMessage creates one
     * on the first successful reply, and resetSession clears it again.
     */
    private var askId: Long? = null

    fun getAskId(): Long? {
        return askId
    }

    fun setAskId(v: Long?) {
        askId = v
    }

    /**
     * Runs on the IO dispatcher. On failure the placeholder shows the unknown-error string,
     * because str keeps its default value.
     */
    fun sendMessage(askMessageContent: AskMessageItem, appContext: Context, prepareCallApi: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val list = _messages.value.toMutableList()
                list.add(askMessageContent)
                val responseAskMessageId = generateUuidAsInt()
                // The placeholder has a fresh id and an empty message; the finally block finds it
                // by this id to put the answer in.
                list.add(AskMessageItem(id = responseAskMessageId, message = ""))
                setMessages(list.toList())

                // The request starts 750 ms after the placeholder is published.
                delay(750)
                var str = appContext.getString(R.string.tt_error_unknow)
                try {
                    val response =
                        repository.sendAskMessage(appContext, AskMessageRequest(chatHistory.value, askMessageContent.message, askMessageContent.imagePath))
                    println(response)
                    // Strip a surrounding code fence from the answer
                    str = response.answer?.trim()?.let {
                        // For a trimmed answer "```\nx = 2\n```", substring(4, length - 3) gives
                        // "x = 2\n". A fence with a language tag, such as "```kotlin\n", does not
                        // match and is kept whole. A null answer gives "".
                        if (it.startsWith("```\n") && it.endsWith("```")) {
                            it.substring(4, it.length - 3)
                        } else {
                            it
                        }
                    } ?: ""

                    // An image-only question has no text, so the first line of the answer becomes
                    // the title.
                    val askTitle = when {
                        !askMessageContent.message.isNullOrEmpty() -> askMessageContent.message
                        else -> str.split("\n").firstOrNull()
                    }

                    // Only the first successful reply of a conversation inserts a history row;
                    // later replies reuse the stored id.
                    if (askId == null) {
                        askId = repository.insertAskHistory(AskHistory(title = askTitle, createdAt = System.currentTimeMillis()))
                    }
                    val p = askId!!
                    repository.insertAskMessageHistory(
                        AskMessageHistory(
                            0,
                            p.toInt(),
                            askMessageContent.message,
                            askMessageContent.imagePath,
                            null,
                            str,
                            System.currentTimeMillis(),
                            response.file_id
                        )
                    )
                    // The exchange is appended to the chat history so the next request includes
                    // it; a missing question is stored as "".
                    val listChatHistory = _chatHistory.value.toMutableList()
                    listChatHistory.add(
                        ChatHistoryItem(
                            question = askMessageContent.message.takeIf { !it.isNullOrEmpty() } ?: "",
                            answer = str,
                            fileId = response.file_id
                        )
                    )
                    _chatHistory.value = listChatHistory
                } catch (e: Exception) {
                    // The placeholder message is filled with the last known text below
                } finally {
                    // The placeholder is looked up by id inside an atomic update, not by position.
                    // If it is gone, for example because resetSession replaced the list during the
                    // request, the list is left unchanged.
                    _messages.update { current ->
                        val currentIndex = current.indexOfFirst { it.id == responseAskMessageId }
                        if (currentIndex > -1) {
                            val list1 = current.toMutableList()
                            list1[currentIndex] = list1[currentIndex].copy(message = str)
                            list1.toList()
                        } else {
                            current
                        }
                    }

                    // prepareCallApi runs on the main thread 200 ms later, after both success and
                    // failure.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            prepareCallApi.invoke()
                        },
                        200
                    )
                }
            }
        }
    }

    var selectedImageBitmap: Bitmap? = null
    var croppedBitmap = MutableStateFlow<Bitmap?>(null)
    var pictureBitmap = MutableStateFlow<Bitmap?>(null)
    var isFlash: Boolean = false

    fun resetImage() {
        pictureBitmap.value = null
    }

    /**
     * Unlike resetImage, this also clears the cropped bitmap.
     */
    fun resetCropedImage() {
        pictureBitmap.value = null
        croppedBitmap.value = null
    }

    /**
     * Starts a new conversation with a single welcome message; because askId is null, the next
     * send creates a new history row. chatHistory is not cleared here.
     */
    fun resetSession(context: Context) {
        val list = listOf(AskMessageItem(message = context.getString(R.string.welcome_back_is_there_anything_i_can_help_with), imagePath = ""))
        askId = null
        setMessages(list)
    }

    private val _shareBitmap = MutableStateFlow<Bitmap?>(null)
    val shareBitmap: StateFlow<Bitmap?>
        get() = _shareBitmap

    /**
     * Tells observers of shareBitmap whether the render is meant for sharing or saving.
     */
    private var actionShareAsk: ActionShareAsk = ActionShareAsk.NONE
    fun getActionShareAsk(): ActionShareAsk  = actionShareAsk

    fun setActionShareAsk(action: ActionShareAsk) {
        actionShareAsk = action
    }

    /**
     * Marks the action as SHARE and replaces the bitmap with a fresh render of the view, clearing
     * it to null first.
     */
    fun share(view: View) {
        actionShareAsk = ActionShareAsk.SHARE
        _shareBitmap.value = null
        _shareBitmap.value = BitmapUtils.genViewToBitmap(view)
    }

    /**
     * Does nothing if share has not produced a bitmap yet; success is judged by the returned path
     * being non-empty.
     */
    fun saveToGalary(context: Context) {
        actionShareAsk = ActionShareAsk.SAVE_TO_GALERY
        _shareBitmap.value?.let {
            val imageName = "ask_${generateUuidAsInt()}"
            val path = BitmapUtils.saveViewToGallery(context, it, imageName)
            if (!path.isNullOrEmpty()) {
                Toast.makeText(context, context.getString(R.string.saved_the_photo_to_the_device), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context,context.getString(R.string.saved_unsuccessfully_the_photo_to_the_device), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Writes the bitmap as PNG to the cache directory under a millisecond-timestamp name and
     * shares it through a FileProvider. Its authority is the package name plus ".provider", so a
     * provider with that authority must be declared. A null bitmap still creates and shares an
     * empty file.
     */
    fun shareImage(context: Context, imageData: Bitmap?) {
        MobiluckAd.getInstance().disableAdResumeByClickAction()
        try {
            val cachePath = context.cacheDir
            val file = File(cachePath, System.currentTimeMillis().toString() + ".png")
            try {
                val fileOutputStream = FileOutputStream(file)
                imageData?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                // getUriForFile throws IllegalArgumentException if the file is outside the
                // provider's configured paths; the outer catch handles that.
                val myImageFileUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/png"
                intent.putExtra(Intent.EXTRA_STREAM, myImageFileUri)
                val textMsg = "https://play.google.com/store/apps/details?id=${context.packageName}"

                intent.putExtra(Intent.EXTRA_TEXT, textMsg)
                // The chooser target gets temporary read access to the content URI through this
                // flag; without it the receiving app cannot open the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(intent, "Share via"))
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
