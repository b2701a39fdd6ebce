/*
 * Logs each fed slice file's absolute path with a fixed 20-second duration; its start and stop
 * hooks have empty bodies.
 */
package basic.common.soundMan;

import android.util.Log;

import java.io.File;

public class UpSXYloader implements Supporter.FileConsumer, Supporter.OnOffSwitcher {

	private static final String TAG = "UpSXYloader";

	@Override
	public void start() {
		
	}

	@Override
	public void stop() {
		
	}

	@Override
	public void onFileFeed(File f) {
		Log.i(TAG,String.format("receive slice file:%s for %d seconds",f.getAbsolutePath(),20)
				);
		
	}

}
