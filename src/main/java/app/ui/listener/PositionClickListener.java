/*
 * Turns a View click into an ItemClickListener call that carries a position fixed at construction.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener
{
	public final ItemClickListener listener;
	public final int position;

	public PositionClickListener( ItemClickListener listener, int position )
	{
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick( View view )
	{
		listener.onItemClick( position, view );
	}
}
