/*
 * Runs the date picker flow end to end. An agent's structured content with a button whose click
 * action is a datePicker is sent into the conversation. Tapping the button starts
 * DatePickerActivity for a result; the test builds that activity from the same intent, picks today
 * and confirms. It then feeds the result back to the conversation activity. The consumer's message
 * must equal today's date in the picker's dateFormat and carry datePickerResponse metadata.
 */
package com.evdedex.lpdatepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.conversation.ChatScreen;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * The date picker as the conversation opens it: an agent's structured content asks for a date,
 * the consumer picks one and confirms, and the picked date goes back to the agent as the
 * consumer's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void returnsThePickedDateToTheConversation() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("I want a call back");
        ChatConversations.Conversation conversation = live.conversation();
        // minDate and maxDate are in seconds, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000L;
        // maxDate is 40 days on: 40 × 86400 = 3,456,000 seconds after now, so today lies inside
        // the allowed range.
        JSONObject picker = new JSONObject().put("type", "datePicker").put("class", "single").put("title", "Choose a day")
                .put("minDate", now).put("maxDate", now + 40L * 86400L).put("dateFormat", "dd/MM/yyyy");
        live.agentSendsContent(conversation, new JSONObject().put("type", "vertical").put("elements", new JSONArray()
                .put(new JSONObject().put("type", "text").put("text", "When suits you?"))
                .put(new JSONObject().put("type", "button").put("title", "Pick a date")
                        .put("click", new JSONObject().put("actions", new JSONArray().put(picker))))));
        // The button appears only after the agent's content reaches the list, hence the 5000 ms
        // wait.
        assertTrue(live.waitFor(() -> ChatScreen.withText(live.list(), "Pick a date") != null, 5000));

        assertTrue(live.tap("Pick a date"));
        ShadowActivity.IntentForResult started = shadowOf(live.activity).getNextStartedActivityForResult();
        assertEquals(DatePickerActivity.class.getName(), started.intent.getComponent().getClassName());

        // The picker activity is built from the intent the conversation started, so it reads the
        // same picker content.
        DatePickerActivity pickerScreen = Robolectric.buildActivity(DatePickerActivity.class, started.intent).setup().get();
        assertNotNull(ChatScreen.withText(pickerScreen.getWindow().getDecorView(), "Choose a day"));
        // The close button's left edge must not lie left of the title's right edge, so the two do
        // not overlap.
        assertTrue("the close button keeps off the title", pickerScreen.binding.imgClose.getLeft() >= pickerScreen.binding.tvHeader.getRight());
        Calendar today = Calendar.getInstance();
        assertTrue(ChatScreen.withText(pickerScreen.binding.calendar, String.valueOf(today.get(Calendar.DAY_OF_MONTH))).performClick());
        pickerScreen.binding.btnConfirm.performClick();
        ShadowActivity shadowPicker = shadowOf(pickerScreen);
        assertTrue(pickerScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        Intent result = shadowPicker.getResultIntent();

        // The picker's result intent is handed back to the conversation activity, which turns it
        // into the consumer's answer.
        shadowOf(live.activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        // The expected text uses the same "dd/MM/yyyy" pattern as the picker's dateFormat, applied
        // to today in the default locale.
        String expected = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        JSONObject answer = live.consumerMessage(conversation, expected);
        assertNotNull("the picked date reaches the agent", answer);
        assertEquals("datePickerResponse", answer.getJSONArray("metadata").getJSONObject(0).getString("type"));
    }
}
