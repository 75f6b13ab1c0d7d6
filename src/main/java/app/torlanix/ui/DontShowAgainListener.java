/*
 * Dialog button listener that stores dontShowAgain as true through the editor it was given and
 * commits at once; a null editor makes the click do nothing.
 */
package app.torlanix.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DontShowAgainListener implements DialogInterface.OnClickListener
{
	private SharedPreferences.Editor editor;

	public DontShowAgainListener(final SharedPreferences.Editor editor)
	{
		this.editor = editor;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		if (this.editor != null)
		{
			this.editor.putBoolean("dontShowAgain", true);
			this.editor.commit();
		} /* end if */
	}

}
