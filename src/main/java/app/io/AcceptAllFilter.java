package app.io;

import org.apache.commons.io.filefilter.IOFileFilter;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.nio.file.FileVisitResult;

/**
 * Accepts every file and name and holds no state, so the one shared ACCEPT_ALL instance is enough.
 */
public final class AcceptAllFilter implements FileFilter, FilenameFilter, IOFileFilter, Serializable {
    
	
	/**
	 * Cached "true" text returned by toString, matching the filter's constant answer.
	 */
	public static final String TRUE_STRING = Boolean.TRUE.toString();

	public static final AcceptAllFilter ACCEPT_ALL = new AcceptAllFilter();

	/**
	 * Constructs a new instance of <code>AcceptAllFilter</code>.
	 */
	public AcceptAllFilter() {
		super();
	}

	@Override
	public final FileVisitResult	accept(final java.nio.file.Path file, final java.nio.file.attribute.BasicFileAttributes attributes){
		// Always continues the walk, in line with accepting every entry.
		return FileVisitResult.CONTINUE;
	}

	/**
	 * Returns {@code true}.
	 *
	 * @param file the file (ignored)
	 * @return {@code true}
	 */
	
	@Override
	public final boolean accept(final File file) {
		return true;
	}

	/**
	 * Returns {@code true}.
	 *
	 * @param file the file to check (ignored)
	 * @param name the filename (ignored)
	 * @return {@code true}
	 */
	
	@Override
	public final boolean accept(final File file, final String name) {
		return true;
	}

	/**
	 * Provide a String representation of this file filter.
	 *
	 * @return String representation
	 */
	
	@Override
	public final String toString() {
		return TRUE_STRING;
	}
}
