/*
 * Shows a placeholder no-data screen while it requests the newest promotion list, and can replace
 * itself with a promotion screen or a promotion list. onCreate turns on the options menu so that
 * onCreateOptionsMenu runs; there, a fragment with no parent hides its menu items. On start, the
 * same top-level case shows the temp_out_of_service message and reports an analytics screen. The
 * static open helpers swap the fragment in content_container without a back stack entry.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.retrofit.TorlaNixApiClient;

public class BaseListFragment extends BaseFragment
{
	/**
	 * Returned by getChangeType and never reassigned in this class, so it stays DontChange.
	 */
	ChangeMode changeType = ChangeMode.DontChange;
	/**
	 * Static, so every instance requests the same page size, 50 items, in onActivityCreated.
	 */
	private static int pageSize = 50;
	private static int pageOffset = 0;
	private static int pageTotal = 0;

	/**
	 * The promotion fragment replaces whatever is in content_container; since it is not added to
	 * the back stack, pressing back does not return to this list.
	 */
	static void openPromotion(final BaseListFragment listFragment)
	{
		final Fragment fragment = Fragment.instantiate(listFragment.getContext(), PromotionFragment.class.getName());
		final FragmentNavigator navigator = FragmentNavigator.create();
		navigator.fragment = fragment;
		navigator.containerId = R.id.content_container;
		navigator.addToBackStack = false;
		navigator.commit(listFragment.getContext());
	}

	static int getStartIndex()
	{
		return 0;
	}

	static void openPromotionList(final BaseListFragment listFragment, final int count)
	{
		// The count goes into the arguments under the extra key, for the new list fragment to
		// read.
		final Fragment fragment = Fragment.instantiate(listFragment.getActivity(), PromotionListFragment.class.getName());
		final Bundle bundle = new Bundle();
		bundle.putInt("com.torlanix.discount.extra.promotion.list.count", count);
		fragment.setArguments(bundle);
		final FragmentNavigator navigator = FragmentNavigator.create();
		navigator.fragment = fragment;
		navigator.containerId = R.id.content_container;
		navigator.addToBackStack = false;
		navigator.commit(listFragment.getActivity());
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without this the fragment manager never calls onCreateOptionsMenu below.
		this.setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable
										 final Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.no_data_layout, container, false);
	}

	@Override
	protected final ChangeMode getChangeType()
	{
		return this.changeType;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Requests offset 0 and pageSize items, sorted by the Newest name, with the "All" filter;
		// the result goes to a ListSubscriber holding this fragment, and addSubscription keeps the
		// subscription.
		this.addSubscription(TorlaNixApiClient.getPromotionList(1457, SortType.Newest.name(), 0, BaseListFragment.pageSize, "All").subscribe(new ListSubscriber(this)));
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// Only a top-level fragment hides the menu items; a nested one leaves them as its parent
		// set them.
		if (this.getParentFragment() == null)
		{
			this.menuHelper.setMenuItemsVisible(false, false);
		} /* end if */
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if (this.getParentFragment() == null)
		{
			// The message is shown only while the fragment is attached to its activity.
			if (this.isAdded())
			{
				MessageHelper.show(this.activity.getString(R.string.temp_out_of_service), this
						.activity);
			} /* end if */
			// The sales_page_no_item string is the analytics screen name; setScreen must come
			// before send.
			final String message = this.getString(R.string.sales_page_no_item);
			AnalyticsHelper.setScreen(message);
			AnalyticsHelper.send();
		} /* end if */
	}

}
