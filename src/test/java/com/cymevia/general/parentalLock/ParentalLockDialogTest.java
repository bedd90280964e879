/*
 * Robolectric tests that answer ParentalLockDialog's arithmetic gate the way a user would. sum()
 * reads the dialog's views, works out the equation and returns the right answer at index 1, which
 * the tests click to pass; they click index 2 to fail. Outcomes are read from the saved lock
 * state, the latest toast, whether a dialog still shows, the answers recorded by the listener and,
 * in the first test, the events received over EventBus. HtmlViewWrapperTest also calls sum to get
 * through the same gate.
 */
package com.cymevia.general.parentalLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymevia.general.EventMessage;
import com.seltevel.start.Host;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParentalLockDialogTest
{
    /**
     * Filled by onEvent only while the test is registered on the default EventBus.
     */
    private final List<EventMessage.MessageType> messages = new ArrayList<>();
    /**
     * Gets one entry per onInputPass call, so a duplicate report shows up as a second element.
     */
    private final List<Boolean> passes = new ArrayList<>();

    private final ParentalLockDialog.IOnParentalDialogListener listener = new ParentalLockDialog.IOnParentalDialogListener()
    {
        @Override
        public void onCloseDialog()
        {
        }

        @Override
        public void onInputPass(boolean validPass)
        {
            passes.add(validPass);
        }
    };

    @Subscribe
    public void onEvent(EventMessage message)
    {
        messages.add(message.getMessageType());
    }

    /** The dialog's equation "a + b = ?" and its four answers, the right one first. */
    public static List<TextView> sum(Dialog dialog)
    {
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        // If no text ends in "= ?", Optional.get throws and the test fails here.
        TextView equation = texts.stream().filter(t -> t.getText().toString().endsWith("= ?")).findFirst().get();
        // Splitting on spaces turns "3 + 4 = ?" into [3, +, 4, =, ?], so the answer is parts[0] +
        // parts[2] = 7.
        String[] parts = equation.getText().toString().split(" ");
        int answer = Integer.parseInt(parts[0]) + Integer.parseInt(parts[2]);
        List<TextView> answers = new ArrayList<>();
        for (TextView t : texts)
        {
            // Only all-digit texts count as answers, which skips the equation. The right one is
            // inserted at index 0 and the rest are appended in view order, so the answers 5, 7, 9,
            // 2 for 3 + 4 become 7, 5, 9, 2.
            if (t.getText().toString().matches("\\d+")) answers.add(Integer.parseInt(t.getText().toString()) == answer ? 0 : answers.size(), t);
        }
        // Putting the equation first shifts the right answer to index 1, giving equation, 7, 5, 9,
        // 2.
        answers.add(0, equation);
        return answers;
    }

    /**
     * Depth-first and pre-order: each TextView is added before its children are visited, so the
     * list follows the view tree's order.
     */
    private static void collect(View view, List<TextView> texts)
    {
        if (view instanceof TextView) texts.add((TextView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /**
     * Walks the most recent toast's view and takes its first TextView as the message shown.
     */
    private static String toast()
    {
        List<TextView> texts = new ArrayList<>();
        collect(ShadowToast.getLatestToast().getView(), texts);
        return texts.get(0).getText().toString();
    }

    @Test
    public void rightAnswerTogglesTheLock()
    {
        // Registering makes onEvent collect messages. The unregister at the end keeps the default
        // bus from holding this instance for later tests.
        EventBus.getDefault().register(this);
        ParentalLockDialog.startParentalDialog(Host.startGame(), false, 0.5f, 0.5f, listener);
        List<TextView> sum = sum(Host.dialog());
        // Five views means the equation plus four answers.
        assertEquals(5, sum.size());
        sum.get(1).performClick();
        // The close checks come after Host.run(100), so the dialog's closing and its event may
        // follow the click rather than happen inside it.
        Host.run(100);
        assertTrue(ParentalLockDialog.isParentalLockActive(Host.app()));
        assertEquals("LOCK ACTIVATED", toast());
        assertNull(Host.dialog());
        assertTrue(messages.contains(EventMessage.MessageType.PARENTAL_DIALOG_CLOSE));

        // The lock is still on from the first round, so the same right answer now turns it off,
        // and that is checked without a run.
        ParentalLockDialog.startParentalDialog(Host.front(), false, 0.5f, 0.5f, listener);
        sum(Host.dialog()).get(1).performClick();
        assertFalse(ParentalLockDialog.isParentalLockActive(Host.app()));
        assertEquals("LOCK DEACTIVATED", toast());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aRightAnswerIsReportedOncePassedWhetherTheDialogGatesTheStoreOrTogglesTheLock()
    {
        Host.startGame();
        // Both modes must end the same way: the dialog gone and exactly one onInputPass(true).
        for (boolean gateToStore : new boolean[] {true, false})
        {
            // Cleared for each mode, so a report from the first round cannot satisfy the second.
            passes.clear();
            ParentalLockDialog.startParentalDialog(Host.front(), gateToStore, 0.5f, 0.5f, listener);
            sum(Host.dialog()).get(1).performClick();
            Host.run(100);
            assertNull(Host.dialog());
            assertEquals(Collections.singletonList(true), passes);
        }
    }

    @Test
    public void wrongAnswerAsksAgainWithANewSum()
    {
        ParentalLockDialog dialog = ParentalLockDialog.startParentalDialog(Host.startGame(), false, 0.5f, 0.5f, listener);
        List<TextView> sum = sum(dialog);
        // A fingerprint of the sum: the equation followed by the texts at indices 1 to 3, compared
        // later to see whether a new sum appeared.
        String first = sum.get(0).getText() + " " + sum.get(1).getText() + sum.get(2).getText() + sum.get(3).getText();
        // Index 2 is a wrong answer, since sum() puts the single right one at index 1.
        sum.get(2).performClick();
        assertFalse(ParentalLockDialog.isParentalLockActive(Host.app()));
        List<String> texts = Host.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.contains("Wrong selection...") && texts.contains("TRY AGAIN"));
        // Clicking this container is what asks for a new sum; afterwards it is expected to be
        // invisible.
        View feedback = dialog.findViewById(ParentalLockLayoutGenerator.FEEDBACK_MESSAGE_CONTAINER_ID);
        int tries = 0;
        String next = first;
        // tries++ < 5 allows at most five clicks, and the loop stops early once the fingerprint
        // changes.
        while (next.equals(first) && tries++ < 5)
        {
            feedback.performClick();
            sum = sum(dialog);
            next = sum.get(0).getText() + " " + sum.get(1).getText() + sum.get(2).getText() + sum.get(3).getText();
        }
        assertNotEquals(first, next);
        assertEquals(View.INVISIBLE, feedback.getVisibility());
    }
}
