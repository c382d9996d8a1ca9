/*
 * Starts StartActivity from the launcher intent that the package manager gives for this package,
 * so the manifest's launcher entry is exercised too. The consent dialog's positive button must
 * open LauncherActivity and finish, and the consent must persist so that a second launch shows no
 * dialog. The negative button must finish without starting anything, and the dialog must appear
 * again on the next launch. The links in the dialog message open PrivacyActivity with type 1 for
 * the user agreement and 0 for any other link.
 */
package com.elneren.font.wthree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elneren.font.wthree.R;
import com.elneren.font.wthree.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app starts from its launcher entry, asks for consent once, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private StartActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity for
        // this package.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, launcher);
        return controller.setup().get();
    }

    @Test
    public void agreeingStoresConsentAndOpensMainScreen_thenLaterStartsSkipTheDialog() {
        StartActivity start = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Resetting the dialog record makes getLatestDialog reflect only the second launch, where
        // stored consent must suppress the dialog.
        ShadowDialog.reset();
        StartActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningFinishesWithoutMainScreenAndAsksAgainNextTime() {
        StartActivity start = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(start.isFinishing());
        // A null next-started intent shows that declining opened no other screen.
        assertNull(shadowOf(start).getNextStartedActivity());
        ShadowDialog.reset();
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dialogLinksOpenAgreementAndPolicy() {
        StartActivity start = launch();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        // Each ClickableSpan in the message is clicked in turn, and the text it covers decides
        // which type the opened PrivacyActivity must receive.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(message);
            Intent opened = shadowOf(start).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), opened.getComponent().getClassName());
            String title = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            assertEquals(title.equals("用户协议") ? 1 : 0, opened.getIntExtra("type", -1));
        }
        // Following the links must not finish the start screen.
        assertFalse(start.isFinishing());
    }
}
