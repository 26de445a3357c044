/*
 * Robolectric tests for the account screens, run against the TestSupport.Server rule. They cover
 * the password change and its checks, the contact screen and its error path, the web pages along
 * with the rate and share intents, and the premium module list with its amount calculator. Each
 * test opens a screen from HomeActivity, takes the started activity with next, and reads toasts,
 * view texts or started intents.
 */
package com.alberex.ncs;

import static com.alberex.ncs.TestSupport.SOMETHING_WENT_WRONG;
import static com.alberex.ncs.TestSupport.next;
import static com.alberex.ncs.TestSupport.row;
import static com.alberex.ncs.TestSupport.showsError;
import static com.alberex.ncs.TestSupport.texts;
import static com.alberex.ncs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.school.AppConstants;
import app.school.ModuleInfo;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    /**
     * Opens the change-password screen through the drawer menu item and returns the activity that
     * HomeActivity started.
     */
    private static ChangePasswordActivity changePassword() throws Exception {
        HomeActivity home = TestSupport.home();
        home.navigationView.getMenu().performIdentifierAction(R.id.tvChangePassword, 0);
        return next(home, ChangePasswordActivity.class);
    }

    /**
     * Fills in the three password fields, submits, and returns the latest toast, so each call
     * yields the message from one submit.
     */
    private static String submit(ChangePasswordActivity screen, String old, String pass, String confirm) {
        screen.etOldPassword.setText(old);
        screen.etNewPassword.setText(pass);
        screen.etConfirmPassword.setText(confirm);
        screen.btnSubmit.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changePasswordChecksTheFieldsThenChangesItOnTheServer() throws Exception {
        ChangePasswordActivity screen = changePassword();
        // The user name field arrives already filled with the signed-in user's name.
        assertEquals("student1", screen.etUserName.getText().toString());
        // Each failing submit breaks exactly one check, in this order: an empty field, a new
        // password of 4 characters, a wrong old password, a new password equal to the old one, and
        // finally a mismatched confirmation.
        assertEquals("Please enter all the fields.", submit(screen, "secret1", "", "newpass1"));
        assertEquals("Please enter password min 5 char.", submit(screen, "secret1", "new1", "new1"));
        assertEquals("Old password is not correct.", submit(screen, "secret2", "newpass1", "newpass1"));
        assertEquals("New password and old password must not be same.", submit(screen, "secret1", "secret1", "secret1"));
        assertEquals("new Password & confirm password must be same.", submit(screen, "secret1", "newpass1", "newpass2"));
        // The valid submit finishes the screen asynchronously, so the test waits for it.
        submit(screen, "secret1", "newpass1", "newpass1");
        waitFor(screen::isFinishing);
        assertEquals("Password is changed successfully.", ShadowToast.getTextOfLatestToast());

        // Logging in with the old password now shows the incorrect-login text, while the new
        // password starts HomeActivity, which shows the server stored the change.
        LoginActivity old = TestSupport.login("student1", "secret1", 0);
        waitFor(() -> old.incorrectLoginText.getVisibility() == View.VISIBLE);
        LoginActivity login = TestSupport.login("student1", "newpass1", 0);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachPasswordCheckComesBeforeTheLaterOnes() throws Exception {
        ChangePasswordActivity screen = changePassword();
        // each input also breaks every later check
        assertEquals("Please enter all the fields.", submit(screen, "", "new", "other"));
        // A 3-character confirmation is enough to fail the length check, even though the new
        // password has 8 characters.
        assertEquals("Please enter password min 5 char.", submit(screen, "wrong", "newpass1", "new"));
        // New and old passwords are also equal here, but the wrong old password is reported
        // because that check comes first.
        assertEquals("Old password is not correct.", submit(screen, "wrong1", "wrong1", "other1"));
        assertEquals("New password and old password must not be same.", submit(screen, "secret1", "newpass1", "secret1"));
        // the old password and the sameness are checked without regard to case
        assertEquals("New password and old password must not be same.", submit(screen, "SECRET1", "Secret1", "Secret1"));
        // but the confirmation must match the new password exactly
        assertEquals("new Password & confirm password must be same.", submit(screen, "secret1", "Newpass1", "newpass1"));
        // None of these failing submits finished the screen.
        assertEquals(false, screen.isFinishing());
        // leaving a new-password field flags it while it holds under five characters
        screen.etNewPassword.requestFocus();
        screen.etNewPassword.setText("new");
        screen.etConfirmPassword.requestFocus();
        assertEquals("Password Min 5 char", screen.etNewPassword.getError().toString());
        screen.etConfirmPassword.setText("new");
        screen.etNewPassword.requestFocus();
        // Moving focus away from the confirmation field gives that field its own message.
        assertEquals("Confirm Password Min 5 char", screen.etConfirmPassword.getError().toString());
        screen.etNewPassword.setText("new12");
        screen.etConfirmPassword.requestFocus();
        // Five characters clear the error, so the minimum is inclusive.
        assertNull(screen.etNewPassword.getError());
    }

    @Test
    public void contactUsShowsTheBranchDetailsAndOpensFacebookAndYoutube() throws Exception {
        HomeActivity home = TestSupport.home();
        home.navigationView.getMenu().performIdentifierAction(R.id.tvContactUs, 0);
        SchoolAddressDetailsActivity contact = next(home, SchoolAddressDetailsActivity.class);
        // The details arrive asynchronously, so the test waits for the director phone field to
        // fill.
        waitFor(() -> contact.directorPhoneNo.getText().length() > 0);
        assertEquals("Back\nLogout\nNorthfield Central School - Main\nNCS Main\nA. Rao\n12 School Road\nPark Town\nNorthfield\n"
                + "North District\nKarnataka\nIndia\n560001\nEmail\nmain@ncs.example\nPhone\n080-2345-6789\nFax\n080-2345-6790\n"
                + "Website\nhttps://ncs.example\nDirector\nDr. M. Iyer\nDirector Phone\n98450-00001\nFacebook\nYouTube\n",
                texts(contact.findViewById(android.R.id.content)));
        contact.faceBook.performClick();
        next(contact, FaceBookActivity.class);
        contact.youTube.performClick();
        next(contact, YouTubeActivity.class);

        // refused, then unanswered: an error instead of the details
        TestSupport.expireSession();
        home.navigationView.getMenu().performIdentifierAction(R.id.tvContactUs, 0);
        SchoolAddressDetailsActivity refused = next(home, SchoolAddressDetailsActivity.class);
        showsError(SOMETHING_WENT_WRONG);
        // After a refused session the details stay empty.
        assertEquals("", refused.directorPhoneNo.getText().toString());
        // With the network cut, the failure path shows the same error.
        TestSupport.cutNetwork();
        home.navigationView.getMenu().performIdentifierAction(R.id.tvContactUs, 0);
        next(home, SchoolAddressDetailsActivity.class);
        showsError(SOMETHING_WENT_WRONG);
    }

    @Test
    public void webPagesLoadAndRateAndShareSendTheirIntents() throws Exception {
        HomeActivity home = TestSupport.home();
        home.facebookIcon.performClick();
        // Each icon opens a WebView activity that loads a fixed page address.
        assertEquals("https://www.facebook.com/ExampleSchool/", shadowOf(next(home, FaceBookActivity.class).webView).getLastLoadedUrl());
        home.youtubeIcon.performClick();
        assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos",
                shadowOf(next(home, YouTubeActivity.class).webView).getLastLoadedUrl());
        home.eduSparkLayout.performClick();
        EduSparkWebViewActivity edu = next(home, EduSparkWebViewActivity.class);
        // The website link hands its address to another app through ACTION_VIEW.
        edu.tvWebSite.performClick();
        Intent site = shadowOf(edu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://www.schoolapp.example/", site.getAction() + " " + site.getData());

        // Rating and sharing act as soon as their activities are set up. Rating views the store
        // page for this package, and sharing sends plain text that contains that page's address.
        Intent rate = shadowOf(Robolectric.buildActivity(RateAppActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.alberex.ncs",
                rate.getAction() + " " + rate.getData());
        Intent share = shadowOf(Robolectric.buildActivity(ShareAppActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " text/plain Hey check out my app at: "
                + "https://play.google.com/store/apps/details?id=com.alberex.ncs&hl=en",
                share.getAction() + " " + share.getType() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * moduleList is static, so it is cleared and refilled before each build to keep modules from
     * earlier tests out.
     */
    private static IsPremiumActivityForPayments premium(ModuleInfo... modules) {
        AppConstants.moduleList.clear();
        AppConstants.moduleList.addAll(Arrays.asList(modules));
        return Robolectric.buildActivity(IsPremiumActivityForPayments.class).setup().get();
    }

    @Test
    public void premiumListsTheModulesWhoseStatusIsFalseWithLabelAndPrice() throws Exception {
        // As the row texts show, ModuleInfo takes an id, a price, a premium flag and a status.
        // Only modules with status false are listed, so modules 1 and 7 make 2 rows.
        IsPremiumActivityForPayments premium = premium(new ModuleInfo(1, 50.0, true, false),
                new ModuleInfo(2, 80.0, true, true), new ModuleInfo(7, 120.0, false, false));
        assertEquals(2, premium.premiumList.getAdapter().getItemCount());
        // Each row shows a label chosen by module id, with 1 giving Notice Board and 7 giving Fees
        // Details, followed by the price per month and zeroed year and month counts.
        assertEquals("Notice Board 50.0 - Per Month\nModule Id : 1\nPrice : 50.0\nIs Premium : true\nstatus : false\n0 Years\n0 months\n",
                texts(row(premium.premiumList, 0)));
        assertEquals("Fees Details 120.0 - Per Month\nModule Id : 7\nPrice : 120.0\nIs Premium : false\nstatus : false\n0 Years\n0 months\n",
                texts(row(premium.premiumList, 1)));
    }

    @Test
    public void amountIsTwelveTimesPricePerYearPlusPricePerMonth() throws Exception {
        // A single module priced at 100 gives one row, whose spinners drive the amount.
        IsPremiumActivityForPayments premium = premium(new ModuleInfo(3, 100.0, true, false));
        waitFor(() -> premium.premiumList.getChildCount() == 1);
        IsPremiumActivityForPayments.PremiumAdapter.PremiumViewHolder holder =
                (IsPremiumActivityForPayments.PremiumAdapter.PremiumViewHolder) premium.premiumList.findViewHolderForAdapterPosition(0);
        // year x 12 x price, plus months x price; each spinner's branches: only year, only months, both, none
        int[][] picks = {{-1, -1}, {2, -1}, {-1, 3}, {0, -1}, {-1, 0}, {1, -1}, {-1, 11}, {-1, 0}, {0, -1}};
        String[] amounts = {"0.0", "2400.0", "2700.0", "300.0", "0.0", "1200.0", "2300.0", "1200.0", "0.0"};
        for (int i = 0; i < picks.length; i++) {
            if (picks[i][0] >= 0) holder.yearSpinner.setSelection(picks[i][0]);
            if (picks[i][1] >= 0) holder.monthSpinner.setSelection(picks[i][1]);
            // Idling the main looper lets the spinner's selection callback run before the amount
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Amount : " + amounts[i], holder.totalAmountView.getText().toString());
        }
        assertNull(shadowOf(premium).getNextStartedActivity());
    }
}
