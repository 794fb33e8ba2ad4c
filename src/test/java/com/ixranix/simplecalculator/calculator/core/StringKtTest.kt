/*
 * Exercises the string and number helpers of the utils package, first in the default language and
 * then with Vietnamese separators. LangData.currentLanguage is shared state: useVietnamese
 * switches it, and tearDown puts back the value read when the test instance was built.
 */
package com.ixranix.simplecalculator.calculator.core

import android.app.Application
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormatWithPrecision
import com.ixranix.simplecalculator.calculator.utils.changeAlias
import com.ixranix.simplecalculator.calculator.utils.convertNumber
import com.ixranix.simplecalculator.calculator.utils.convertNumberSurdFMT
import com.ixranix.simplecalculator.calculator.utils.decode
import com.ixranix.simplecalculator.calculator.utils.encode
import com.ixranix.simplecalculator.calculator.utils.formatError
import com.ixranix.simplecalculator.calculator.utils.getNumberShowWithRoundUp
import com.ixranix.simplecalculator.calculator.utils.indexesOf
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringKtTest {

    /**
     * Read at construction, before any test changes the language, so it holds the starting
     * language.
     */
    private val english = LangData.currentLanguage.value

    /** Vietnamese writes "." between thousands and "," before the decimals. */
    private fun useVietnamese() {
        // first throws NoSuchElementException if no entry has the code "vi".
        LangData.currentLanguage.value = LangData.langList.first { it.langCode == "vi" }
    }

    @After
    fun tearDown() {
        LangData.currentLanguage.value = english
    }

    @Test
    fun asCurrencyGroupsThousandsAndKeepsWhatIsBeingTyped() {
        assertEquals("1,234,567.5", "1234567.5".asCurrency())
        assertEquals("12.", "12.".asCurrency())
        assertEquals("0.5", ".5".asCurrency())
        // Text that is not a number comes back empty rather than grouped.
        assertEquals("", "Error".asCurrency())

        useVietnamese()
        assertEquals("1.234.567,25", "1234567,25".asCurrency())
    }

    @Test
    fun toDoubleNumberReadsTheLanguageSeparatorsAndFallsBackToZero() {
        assertEquals(1234.5, "1,234.5".toDoubleNumber(), 0.0)
        assertEquals(0.0, "abc".toDoubleNumber(), 0.0)
        assertEquals(0.0, "".toDoubleNumber(), 0.0)

        useVietnamese()
        assertEquals(1234.5, "1.234,5".toDoubleNumber(), 0.0)
    }

    @Test
    fun decimalFormatsCutExtraDigitsInsteadOfRounding() {
        // The default keeps three decimals by cutting, so 1.23456 gives 1.234 and not 1.235.
        assertEquals("1.234", "1.23456".asDoubleFormat())
        assertEquals("2", "2.0".asDoubleFormat())
        // Exponent notation is written out in full: 1.5 × 10⁻⁴ at five decimals is 0.00015.
        assertEquals("0.00015", "1.5E-4".asDoubleFormat(5))
        assertEquals("3.14", "3.149".asDoubleFormatWithPrecision(2))

        useVietnamese()
        assertEquals("1,234", "1,23456".asDoubleFormat())
    }

    @Test
    fun resultsAreGroupedAndKeepTheirFractionsZerosAndAll() {
        // Only the first call passes the separator ","; the second uses the default, and 123 has
        // no thousands to group.
        assertEquals("1,234,567", convertNumber("1234567", ","))
        assertEquals("123", convertNumber("123"))
        assertEquals("1,234.5607", "1234.5607".convertNumberSurdFMT())
        assertEquals("12", "12.00".convertNumberSurdFMT())
        // Trailing zeros go but inner ones stay, so 1.0500 becomes 1.05.
        assertEquals("1.05", "1.0500".convertNumberSurdFMT())
        // Rounded up to the precision before it is shown.
        assertEquals("1.24", 1.231.getNumberShowWithRoundUp(2))
        // 1.05 stays 1.05: a value already at two decimals is not pushed up a cent by its binary
        // error.
        assertEquals("1.05", 1.05.getNumberShowWithRoundUp(2))
        // Grouping applies to rounded output too, and 1234.5 at three decimals shows no padding
        // zeros.
        assertEquals("1,234.5", 1234.5.getNumberShowWithRoundUp(3))
    }

    @Test
    fun textHelpers() {
        // "Error" is expected when the second argument is "0"; otherwise the receiver comes back
        // unchanged.
        assertEquals("Error", "5".formatError("1", "0"))
        assertEquals("5", "5".formatError("1", "2"))
        // Diacritics are stripped, the text is lowercased, the double space is collapsed and the
        // trailing one dropped.
        assertEquals("tieng viet", "Tiếng  Việt ".changeAlias())
        assertEquals("da nang", "Đà Nẵng".changeAlias())
        // Matches do not overlap: after the match at 0 the search resumes at 2, so index 1 is
        // skipped.
        assertEquals(listOf(0, 2), "aaaa".indexesOf("aa"))
        // A null receiver yields an empty list instead of throwing.
        assertEquals(emptyList<Int>(), (null as String?).indexesOf("a"))
        assertEquals("Xin chào", "Xin chào".encode().decode())
    }
}
