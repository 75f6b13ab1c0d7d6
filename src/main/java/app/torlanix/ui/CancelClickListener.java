/*
 * Cancel-button listener for the browser's finish-page dialog; it keeps the fragment, and its
 * click handler does nothing.
 */
package app.torlanix.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	private BrowserFragment fragment;

	CancelClickListener(final BrowserFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) { }

}
