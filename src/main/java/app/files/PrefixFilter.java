/*
 * Accepts only file names that start with a fixed prefix followed by a dot, for directory
 * listings.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

  public final String prefix;

  public PrefixFilter(String prefix) {
    this.prefix = prefix;
  }

  @Override public final boolean accept(File dir, String name) {
    // With prefix "log", "log.txt" passes but "log" and "logs.txt" do not.
    return name.startsWith(prefix + '.');
  }
}
