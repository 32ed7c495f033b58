package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Specifies a filter for BD-ROM playlist files.
 */
final class MplsFileFilter implements FilenameFilter {

	/**
	 * @see FilenameFilter#accept(File, String)
	 */
	public boolean accept(File dir, String name) {
		// The match is case-insensitive, so ".MPLS" is accepted too.
		return name.toLowerCase().endsWith(".mpls");
	}

}
