/*
 * Sets accessibility content descriptions made of a fixed prefix and an index on main tabs,
 * sidebar categories, sale pages and any view. One static flag, set through enableIndexOffset,
 * shifts sale-page indexes down by one.
 */
package app.torlanix.ui;

import android.view.View;

public final class DescriptionHelper
{
	private static boolean enabled;

	static
	{
		enabled = false;
	}

	public static void setMainTabDescriptions(final ShopInfoView shopinfo, final int count)
	{
		// For example, count = 3 gives "main_tab0", "main_tab1" and "main_tab2". Zero or a negative
		// count sets none.
		for (int index = 0; index < count; ++index)
		{
			final String name = "main_tab" + index;
			shopinfo.setContentDescription(index, name);
		} /* end for */
	}

	public static void setSidebarCategoryDescription(final View view, final int index)
	{
		final String name = "sidebar_category" + index;
		view.setContentDescription(name);
	}

	public static void setViewDescription(final View v, final String text)
	{
		v.setContentDescription(text);
	}

	public static void setCategorySalePageDescription(final View view, int index)
	{
		if (DescriptionHelper.enabled)
		{
			// With the flag on, index 3 gives "category_salepage2", and index 0 gives
			// "category_salepage-1".
			--index;
		} /* end if */
		final String name = "category_salepage" + index;
		view.setContentDescription(name);
	}

	public static void enableIndexOffset(final boolean enabled)
	{
		DescriptionHelper.enabled = enabled;
	}
}
