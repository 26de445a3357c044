/*
 * Runs the sign-in screen under Robolectric against the stub server that the TestSupport.Server
 * rule provides. It checks the branch spinner, a sign-in that opens HomeActivity and fills static
 * fields, refused and empty credentials, credentials filled in again on the next start, and
 * failures while loading branches or signing in. LoginActivity and AppConstants keep what a
 * sign-in produced in static fields, so two tests reset the field they check before acting.
 */
package com.alberex.ncs;

import static com.alberex.ncs.TestSupport.SOMETHING_WENT_WRONG;
import static com.alberex.ncs.TestSupport.login;
import static com.alberex.ncs.TestSupport.showsError;
import static com.alberex.ncs.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.school.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    @Test
    public void branchSpinnerHoldsTheServersBranchesAndSetsTheCid() throws Exception {
        LoginActivity login = login("student1", "secret1", 1);
        // The two entries below are the branches the server lists, in its order.
        assertEquals(2, login.branchSpinner.getCount());
        assertEquals("Northfield Central School - Main", login.branchSpinner.getItemAtPosition(0));
        assertEquals("Northfield Central School - Riverside", login.branchSpinner.getItemAtPosition(1));
        // login() was given 1, the second spinner position, and selectedCid reads "2" afterwards.
        assertEquals("2", LoginActivity.selectedCid);
        // student1 belongs to branch 1, so the server refuses the sign-in on branch 2
        waitFor(() -> login.incorrectLoginText.getVisibility() == View.VISIBLE);
        // getNextStartedActivity returns null only if the refused sign-in started no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rightCredentialsOpenHomeWithTheIssuedTokenAndInstitutionId() throws Exception {
        // The token is cleared first, so the 48-character check below can only pass if this
        // sign-in stored a new one.
        LoginActivity.token = "";
        LoginActivity login = login("student1", "secret1", 0);
        // peek leaves the started intent in place, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The institution id is checked both as the intent extra and as the static AppConstants
        // copy, because later screens read the static one.
        assertEquals("1001", home.getStringExtra("institutionId"));
        assertEquals("1001", AppConstants.institutionId);
        assertEquals("Asha Verma", AppConstants.studentName);
        assertEquals(48, LoginActivity.token.length());
        assertEquals(View.GONE, login.incorrectLoginText.getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheIncorrectText() throws Exception {
        LoginActivity login = login("student1", "wrong", 0);
        waitFor(() -> login.incorrectLoginText.getVisibility() == View.VISIBLE);
        // The exact wording shown for credentials the server refuses.
        assertEquals("UserName And Password Is Incorrect!", login.incorrectLoginText.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowTheirErrorAndSendNothing() throws Exception {
        LoginActivity noUser = login("", "secret1", 0);
        // With only the user name empty, the password field must carry no error.
        assertEquals("User name is required!", noUser.userNameEditText.getError().toString());
        assertNull(noUser.passwordEditText.getError());

        LoginActivity noPassword = login("student1", "", 0);
        assertEquals("Password is required!", noPassword.passwordEditText.getError().toString());

        // The sleep gives any request a click might have sent time to be answered, so the GONE
        // checks below can't pass just because an answer had not arrived yet.
        Thread.sleep(300);
        waitFor(() -> true);
        // a request would have come back refused and shown the incorrect text, or opened home
        assertEquals(View.GONE, noUser.incorrectLoginText.getVisibility());
        assertEquals(View.GONE, noPassword.incorrectLoginText.getVisibility());
        assertNull(shadowOf(noUser).getNextStartedActivity());
        assertNull(shadowOf(noPassword).getNextStartedActivity());
    }

    @Test
    public void savedUserNameAndPasswordAreFilledInOnTheNextStart() throws Exception {
        LoginActivity first = login("student1", "secret1", 0);
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);

        // Built directly rather than through login(), so nothing is typed and both fields can only
        // hold what the first sign-in saved.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("student1", next.userNameEditText.getText().toString());
        assertEquals("secret1", next.passwordEditText.getText().toString());
    }

    @Test
    public void branchesThatFailToLoadShowAnErrorAndSignInThenAsksForABranch() throws Exception {
        // selectedCid is static, so it is cleared here rather than left as an earlier sign-in set
        // it; with no branch loaded, the sign-in must then ask for one.
        LoginActivity.selectedCid = "";
        // every path answers 404, so the branch list comes back empty-handed
        AppConstants.serverUrl = TestSupport.server.url() + "missing/";
        // The screen requests its branches when it is set up, so that request goes to the failing
        // path and the error shows at once.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        showsError(SOMETHING_WENT_WRONG);
        login.userNameEditText.setText("student1");
        login.passwordEditText.setText("secret1");
        login.signInButton.performClick();
        showsError("Please select a branch.");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aSignInThatGetsNoAnswerShowsAnErrorAndClosesTheLoader() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waiting for the branch adapter lets the branch load succeed first, so only the sign-in
        // request meets the cut network.
        waitFor(() -> login.branchSpinner.getAdapter() != null);
        TestSupport.cutNetwork();
        login.userNameEditText.setText("student1");
        login.passwordEditText.setText("secret1");
        login.signInButton.performClick();
        // A failed sign-in request prefixes the message with "Error: ", while a failed branch load
        // shows it bare.
        showsError("Error: " + SOMETHING_WENT_WRONG);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
