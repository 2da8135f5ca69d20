package com.belvoza.birthday.frames;

import java.io.File;
import java.io.FilenameFilter;

final class MainJpgFilter implements FilenameFilter{

	final MainActivity activity;
	
	MainJpgFilter(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean accept(File dir, String name) {
		// Only a lower-case .jpg ending passes, so .JPG or .jpeg are skipped.
		return name.endsWith(".jpg");
	}

}
