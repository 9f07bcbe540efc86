package com.weltarex.android.g;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Métodos de la Android API.
 * 
 */
public class G_A extends Activity
{
	/**
	 * Obtenemos la dirección de mail asociada al smartphone.
	 * 
	 * @param c El contexto desde donde se llama.
	 * @return La dirección de mail asociada al smartphone.
	 */
	public static String getEmailAdress(Context c)
	{
		String email = null;

		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		Account[] accounts = AccountManager.get(c).getAccounts();

		// Every account is checked, so the last matching one is returned. Returns null when no
		// account name is an email address.
		for (Account account : accounts)
		{
			if (emailPattern.matcher(account.name).matches())
			{
				email = account.name;
			}
		}

		return email;
	}

	/**
	 * Hacemos el new Intent con los datos necesarios para enviar el mail
	 * mediante Gmail junto con los nombres que conforman el mensaje de texto.
	 * 
	 * @param c
	 *            Contexto de la actividad que llama al mail.
	 * @param email
	 *            Email de envio.
	 * @param emailSubject
	 *            Asunto del mensaje.
	 * @param names
	 *            Nombres a enviar en el mail.
	 * @param surnames
	 *            Apellidos a enviar en el mail.
	 * @return El Intent para componer el mail en Gmail.
	 */
	public static Intent sendEmailWithNames(Context c, String email,
			String emailSubject, String[] names, String[] surnames)
	{
		Intent gmailIntent = new Intent();
		// Sets an explicit component, so only that Gmail compose activity can receive this intent.
		gmailIntent.setClassName("com.google.android.gm",
				"com.google.android.gm.ComposeActivityGmail");
		gmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { email });
		gmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		// Only the first element of each array is used, as "surname<TAB>name". Empty arrays throw
		// ArrayIndexOutOfBoundsException.
		gmailIntent
				.putExtra(android.content.Intent.EXTRA_TEXT, surnames[0] + "\t"
						+ names[0]);

		System.out.println("email: " + email);
		System.out.println("emailSubject: " + emailSubject);
		System.out.println("names[0]: " + names[0]);
		System.out.println("surnames[0]: " + surnames[0]);

		try
		{
			// The toast appears before the caller starts the intent.
			showToast(
					c,
					"El e-mail se ha generado correctamente.\n\nSimplemente DALE A ENVIAR.\n\nRecibirás un correo electrónico de confirmación.",
					Toast.LENGTH_LONG);
		}
		catch (ActivityNotFoundException e)
		{
			showToast(c,
					"El cliente de correo electrónico gmail no está disponible.",
					Toast.LENGTH_SHORT);
			e.printStackTrace();
		}

		return gmailIntent;
	}

	public static Intent sendEmail(Context c, String emailAdress,
			String emailSubject, String name)
	{
		Intent i = new Intent(Intent.ACTION_SEND);
		// This MIME type limits the chooser to email clients.
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAdress });
		i.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		// The body is always empty.
		i.putExtra(Intent.EXTRA_TEXT, "");

		return i;
	}

	public static void showToast(Context c, String msg, int length)
	{
		Toast.makeText(c, msg, length).show();
	}

	public static Intent phone(Context c, String number)
	{
		// Only surrounding whitespace is removed. A null number throws NullPointerException.
		String uri = "tel:" + number.trim();
		// Dialing needs no call permission because the user confirms the call.
		Intent i = new Intent(Intent.ACTION_DIAL);
		i.setData(Uri.parse(uri));

		return i;
	}
}
