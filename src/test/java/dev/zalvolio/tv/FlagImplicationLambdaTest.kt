package dev.zalvolio.tv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.FlagImplicationLambda

/**
 * The app's FlagImplicationLambda, a suspend lambda written as a class, run as a combine transform on
 * kotlinx.coroutines. Like every test it runs in Robolectric's sandbox, so no library reaches android.os
 * outside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlagImplicationLambdaTest {
    @Test
    fun combinedFlagIsTheImplicationUnlessAnOverrideIsSet() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val rule = FlagImplicationLambda(4, null) as suspend (Boolean, Boolean, Boolean?) -> Boolean
        val consequent = MutableStateFlow(false)
        val override = MutableStateFlow<Boolean?>(null)
        val flag = combine(flowOf(true), consequent, override, rule)
        withContext(Dispatchers.Default) {
            assertEquals(false, flag.first())
            consequent.value = true
            assertEquals(true, flag.first())
            consequent.value = false
            override.value = true
            assertEquals(true, flag.first())
        }
    }
}
