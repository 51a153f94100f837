/*
 * Shows the image whose URI string comes in the IMAGEPATH extra, full size in ivEdit.
 */
package com.obnerix.pipcamerastudio;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.arthisoftlib.ArthisoftActivity;
import com.colgmakingxy.R;

/** Edit screen: the picked image from "IMAGEPATH"; the camera branch sends none, and it opens empty. */
public class ActivityEdit extends ArthisoftActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);

		String imagePath = getIntent().getStringExtra("IMAGEPATH");
		// With no extra, ivEdit keeps no drawable, so a screen opened from its class alone stays
		// empty.
		if (imagePath != null) {
			ImageView ivEdit = findViewById(R.id.ivEdit);
			ivEdit.setImageURI(Uri.parse(imagePath));
		}
	}
}
