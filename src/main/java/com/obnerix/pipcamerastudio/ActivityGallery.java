/*
 * Lists every image in the external media store in a grid, with each cell showing the image beside
 * its display name.
 */
package com.obnerix.pipcamerastudio;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import com.arthisoftlib.ArthisoftActivity;
import com.colgmakingxy.R;

/** Collage gallery: the device's images, from the store that the image pick uses, in a grid. */
public class ActivityGallery extends ArthisoftActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		String[] columns = { Media._ID, Media.DISPLAY_NAME };
		GridView gvGallery = findViewById(R.id.gvGallery);
		// The adapter binds _ID to the icon and DISPLAY_NAME to text1 of the platform's
		// activity_list_item row; CursorAdapter needs that "_id" column to be present.
		gvGallery.setAdapter(new SimpleCursorAdapter(this, android.R.layout.activity_list_item,
				getContentResolver().query(Media.EXTERNAL_CONTENT_URI, columns, null, null, null), columns,
				new int[] { android.R.id.icon, android.R.id.text1 }, 0) {
			@Override
			public void setViewImage(ImageView v, String id) {
				// The icon gets the row's _ID as text, so id 2 becomes EXTERNAL_CONTENT_URI/2,
				// that image's own content URI.
				v.setImageURI(Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, id));
			}
		});
	}
}
