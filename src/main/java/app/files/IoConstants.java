package app.files;

import java.io.File;
import java.nio.charset.Charset;

public final class IoConstants {

  public static final Charset utf8Charset = Charset.forName("UTF-8");
  /**
   * Default charset is always UTF-8, never the platform default.
   */
  public static final Charset defaultCharset = utf8Charset;

  /** The file path separator, such as {@code "/"} */
  public static final String fileSeparator = File.separator;
}
