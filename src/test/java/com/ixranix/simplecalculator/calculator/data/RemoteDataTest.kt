/*
 * Sends real requests through the repository to a server for currency rates, quick-sum photo
 * totals and asked questions, then checks the replies. The photo tests draw their digits into a
 * PNG in a per-test temporary folder and pass the file's absolute path to the repository.
 */
package com.ixranix.simplecalculator.calculator.data

import android.app.Application
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.data.datasource.impl.MainLocalDataSourceImpl
import com.ixranix.simplecalculator.calculator.data.datasource.impl.MainRemoteDataSourceImpl
import com.ixranix.simplecalculator.calculator.data.repository.impl.MainRepositoryImpl
import com.ixranix.simplecalculator.calculator.data.service.AskMessageRequest
import com.ixranix.simplecalculator.calculator.data.service.ChatHistoryItem
import com.ixranix.simplecalculator.calculator.di.ServiceModules
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The remote calls, from MainRepositoryImpl through MainRemoteDataSourceImpl and the Retrofit
 * services to the local server (stubs/server/start.sh must have started it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteDataTest {
    /**
     * JUnit creates the folder before each test and deletes it, with its files, afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Built when each test instance is created; the constructor needs the local source even though
     * these tests make remote calls.
     */
    private val repository = MainRepositoryImpl(
        MainLocalDataSourceImpl(AppDatabase(RuntimeEnvironment.getApplication()).trackingDao()),
        MainRemoteDataSourceImpl(
            ServiceModules.provideApiService(),
            ServiceModules.provideAIService(),
            ServiceModules.provideAskService()
        )
    )

    /** A PNG with one printed line per text. */
    private fun image(vararg lines: String): String {
        // The height grows by 90 pixels per line on top of 100, so each baseline at 100 + 90 × i
        // stays inside: two lines give a 280-pixel image whose last baseline is at 190.
        val image = BufferedImage(480, 100 + 90 * lines.size, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        // Filled white first, because a new TYPE_INT_RGB image starts black.
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.BLACK
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 56)
        lines.forEachIndexed { i, line -> g.drawString(line, 40, 100 + 90 * i) }
        // Releases the graphics context before the image is written.
        g.dispose()
        // newFile fails if the name already exists, so image can be called only once per test.
        val file = folder.newFile("photo.png")
        ImageIO.write(image, "png", file)
        return file.absolutePath
    }

    @Test
    fun currencyRatesAreQuotedAgainstTheDollar() = runBlocking {
        val rates = repository.getCurrency("YOUR_API_KEY", 1)

        assertTrue(rates.getBoolean("success"))
        val quotes = rates.getJSONObject("quotes")
        // Quotes are keyed as USD followed by the target code, so the dollar against itself is
        // exactly 1.
        assertEquals(1.0, quotes.getDouble("USDUSD"), 0.0)
        assertTrue(quotes.getDouble("USDEUR") > 0)
    }

    @Test
    fun quickSumAddsTheNumbersInThePhoto() = runBlocking {
        val response = repository.quickSum(image("123", "45"))

        assertEquals(1, response.status)
        // 123 + 45 = 168, and status 1 marks success.
        assertEquals(168L, response.result)
        assertNotNull(response.request_id)
    }

    @Test
    fun quickSumOfAPhotoWithoutNumbersIsAnError() = runBlocking {
        val response = repository.quickSum(image("hello"))

        // Any status other than 1 is accepted as the failure.
        assertTrue(response.status != 1)
    }

    @Test
    fun askSendsTheQuestionWithItsPhotoAndReadsTheAnswer() = runBlocking {
        // One earlier turn, "1+1" answered with "2", is sent as chat history along with the
        // question and the photo path.
        val response = repository.sendAskMessage(
            RuntimeEnvironment.getApplication(),
            AskMessageRequest(listOf(ChatHistoryItem("1+1", "2")), "12 + 3 * 4", image("7"))
        )

        // Operator precedence gives 12 + 12 = 24, not (12 + 3) × 4 = 60.
        assertEquals("24", response.answer)
        assertNotNull(response.file_id)
    }
}
