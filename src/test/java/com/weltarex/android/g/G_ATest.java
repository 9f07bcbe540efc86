/*
 * Checks the static helpers in G_A against Robolectric's account manager and toast shadows:
 * finding an e-mail address among the device accounts, and building a mail intent from lists of
 * names.
 */
package com.weltarex.android.g;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class G_ATest
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void emailAdressIsLastEmailShapedAccount()
	{
		// With no accounts, the lookup gives null.
		assertNull(G_A.getEmailAdress(context));
		AccountManager manager = AccountManager.get(context);
		shadowOf(manager).addAccount(new Account("first@mail.example", "com.google"));
		shadowOf(manager).addAccount(new Account("second@mail.example", "com.google"));
		// This last account is not shaped like an address, so the lookup must pass over it, and
		// the later of the two addresses wins over the first.
		shadowOf(manager).addAccount(new Account("not an address", "com.other"));
		assertEquals("second@mail.example", G_A.getEmailAdress(context));
	}

	@Test
	public void emailWithNamesTargetsGmailAndToasts()
	{
		Intent intent = G_A.sendEmailWithNames(context, "to@mail.example", "Asunto",
				new String[] { "Ana" }, new String[] { "Ruiz" });
		assertEquals("com.google.android.gm", intent.getComponent().getPackageName());
		assertEquals("com.google.android.gm.ComposeActivityGmail", intent.getComponent().getClassName());
		assertArrayEquals(new String[] { "to@mail.example" }, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Asunto", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body puts the entry of the second array first, followed by a tab: "Ana" and "Ruiz"
		// give "Ruiz\tAna".
		assertEquals("Ruiz\tAna", intent.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("El e-mail se ha generado correctamente."));
	}
}
