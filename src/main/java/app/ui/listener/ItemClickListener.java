package app.ui.listener;

import android.view.View;

/**
 * Callback for a click on a list item.
 */

public interface ItemClickListener
{
	/**
	 * Called when an item is clicked.
	 *
	 * @param position Position of the clicked item.
	 * @param view Clicked view.
	 */
	void onItemClick( int position, View view );
}
