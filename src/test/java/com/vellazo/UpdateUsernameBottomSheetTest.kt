/*
 * Renders UpdateUsernameBottomSheet on its own by replacing a launched activity's content, and
 * checks its save button and its error display. error is a Compose state read inside setContent,
 * so setting it from the test recomposes the sheet. onSave stores the name in saved for the
 * assertion.
 */
package com.vellazo

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.vellazo.profile.screens.profile_landing.UpdateUsernameBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UpdateUsernameBottomSheetTest {
    @get:Rule val backend = TestBackend()
    @get:Rule val compose = createEmptyComposeRule()

    private val error = mutableStateOf<String?>(null)
    private var saved: String? = null

    private fun showSheet() {
        // The app is launched only to get an activity to host the sheet, and its own screen is
        // replaced.
        backend.launchApp().onActivity {
            it.setContent { UpdateUsernameBottomSheet(error = error.value, onSave = { name -> saved = name }) }
        }
        compose.waitForText("Edit username")
    }

    /**
     * The text field is found as the only node that accepts set-text actions.
     */
    private val field get() = compose.onNode(hasSetTextAction())
    /**
     * Matches a node whose semantics carry an Error entry, the way the field shows it is marked.
     */
    private val fieldMarked = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)

    @Test
    fun saveIsEnabledOnceTextIsTypedAndHandsItOverUntrimmed() {
        showSheet()
        compose.onNodeWithText("Change your username").assertIsDisplayed()
        compose.onNodeWithText("Your username").assertExists()
        // Save stays disabled until some text has been typed.
        compose.onNodeWithText("SAVE").assertIsNotEnabled()
        field.performTextInput("new_name ")
        compose.onNodeWithText("SAVE").assertIsEnabled().performClick()
        // The trailing space is kept, so the sheet hands over the text exactly as typed.
        assertEquals("new_name ", saved)
    }

    @Test
    fun anErrorShowsUnderTheFieldAndAnEmptyOneOnlyMarksIt() {
        showSheet()
        field.assert(!fieldMarked)
        error.value = "That username is taken"
        compose.onNodeWithText("That username is taken").assertIsDisplayed()
        field.assert(fieldMarked)
        // An empty error still marks the field but shows no message text.
        error.value = ""
        compose.onNodeWithText("That username is taken").assertDoesNotExist()
        field.assert(fieldMarked)
    }
}
