/*
 * Base class for log sinks. Each level method passes into prepareLog, which takes the calling
 * thread's pending tag, builds the final text from a format string and any throwable, and hands
 * the result to the subclass's log.
 */
package app.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class LogTree {

  /**
   * Per-thread, so a tag set through Logger.tag on one thread is only seen by that thread's next
   * log call.
   */
  public final ThreadLocal<String> tag = new ThreadLocal<>();

  public void debug(String m, Object... args) {
    prepareLog(Log.DEBUG, null, m, args);
  }

  public void debug(Throwable t) {
    prepareLog(Log.DEBUG, t, null);
  }

  public void error(String m, Object... args) {
    prepareLog(Log.ERROR, null, m, args);
  }

  public final String stackTraceOf(Throwable t) {
    final StringWriter sw = new StringWriter(256);
    final PrintWriter pw = new PrintWriter(sw, false);
    t.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }

  public String popTag() {
    final String tag = this.tag.get();
    if (tag != null) this.tag.remove();
    return tag;
  }

  public void info(String m, Object... args) {
    prepareLog(Log.INFO, null, m, args);
  }

  public final void prepareLog(int priority, Throwable t, String message, Object... args) {
    // Taken before the early return, so a pending tag is cleared even when nothing gets logged.
    String tag = popTag();

    // An empty message counts as absent, and with no throwable either the call logs nothing.
    if (message != null && message.length() == 0) message = null;
    if (message == null) {
      if (t == null) return;
      message = stackTraceOf(t);
    } else {
      // Formatting runs only when arguments are given: "x=%d" with {5} becomes "x=5", while a lone
      // "%" with no arguments passes through unchanged.
      if (args != null && args.length > 0) message = String.format(message, args);
      if (t != null) message += "\n" + stackTraceOf(t);
    }

    log(priority, tag, message, t);
  }

  public abstract void log(int priority, String tag, String message, Throwable t);

  public void verbose(String m, Object... args) {
    prepareLog(Log.VERBOSE, null, m, args);
  }

  public void warn(String m, Object... args) {
    prepareLog(Log.WARN, null, m, args);
  }

  public void warn(Throwable t) {
    prepareLog(Log.WARN, t, null);
  }
}
