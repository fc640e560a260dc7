/*
 * Maps a tapped list row to entree.packageNames by position and opens that package, so the array
 * order must match the list's row order.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

	final Entree entree;

	ListItemClickListener(Entree entree) {

		this.entree = entree;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {

		entree.openApp(entree.packageNames[position]);
	}
}
