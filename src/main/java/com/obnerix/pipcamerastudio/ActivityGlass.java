/*
 * Shows the image whose content URI string comes in the IMAGEPATH extra in ivGlass; the home
 * screen's glass button opens it after a pick.
 */
package com.obnerix.pipcamerastudio;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.arthisoftlib.ArthisoftActivity;
import com.colgmakingxy.R;

/** Glass screen: the picked image, whose content URI comes under "IMAGEPATH". */
public class ActivityGlass extends ArthisoftActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_glass);

		ImageView ivGlass = findViewById(R.id.ivGlass);
		ivGlass.setImageURI(Uri.parse(getIntent().getStringExtra("IMAGEPATH")));
	}
}
